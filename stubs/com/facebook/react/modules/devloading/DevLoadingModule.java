// Stand-in for React Native's dev loading banner module; a() hides the banner.
package com.facebook.react.modules.devloading;

public class DevLoadingModule {
    public boolean shown;

    public static void a(DevLoadingModule module) {
        module.shown = false;
    }
}
