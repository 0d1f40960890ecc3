// Stand-in for react-native-gesture-handler's SVG hit tester: whether a view can take touches.
package com.swmansion.gesturehandler;

import android.view.View;

public final class RNSVGHitTester {
    private RNSVGHitTester() {}

    public static boolean a(View view) {
        return view.getVisibility() == View.VISIBLE && view.isEnabled();
    }
}
