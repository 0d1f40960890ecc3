// Stand-in for React Native's dev performance overlay: keeps the view last clicked on it.
package com.facebook.react.devsupport.perfmonitor;

import android.view.View;

public class PerfMonitorOverlayView {
    public View clickedView;

    public static void b(PerfMonitorOverlayView overlay, View view) {
        overlay.clickedView = view;
    }
}
