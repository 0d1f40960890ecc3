// Stand-in for React Native's entry point; there are no native libraries to load here.
package com.facebook.react;

import android.content.Context;

public final class ReactNativeApplicationEntryPoint {
    public static volatile boolean loaded;

    private ReactNativeApplicationEntryPoint() {}

    public static void loadReactNative(Context context) {
        loaded = true;
    }
}
