// Stand-in for react-native-gesture-handler's orchestrator: the member that reads a handler's state.
package com.swmansion.gesturehandler.core;

public final class GestureHandlerOrchestrator {
    private GestureHandlerOrchestrator() {}

    public static int c(GestureHandler handler) {
        return handler.state;
    }
}
