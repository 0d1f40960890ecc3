// Stand-in for react-native-gesture-handler's GestureHandler: a handler's tag and state.
package com.swmansion.gesturehandler.core;

public class GestureHandler {
    public final int tag;
    public int state;

    public GestureHandler(int tag) {
        this.tag = tag;
    }
}
