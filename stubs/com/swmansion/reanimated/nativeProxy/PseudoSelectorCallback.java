package com.swmansion.reanimated.nativeProxy;
public interface PseudoSelectorCallback {}
