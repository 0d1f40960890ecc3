// Stand-in for React Native's view manager: hands a click to the view group it belongs to.
package com.facebook.react.views.view;

import android.view.View;

public final class ReactViewManager {
    private ReactViewManager() {}

    public static void a(ReactViewGroup group, View view) {
        group.clickedView = view;
    }
}
