// Stand-in for Reanimated's PseudoSelectorCallback: what a view registers for its pseudo states.
package com.swmansion.reanimated.nativeProxy;

public interface PseudoSelectorCallback {
}
