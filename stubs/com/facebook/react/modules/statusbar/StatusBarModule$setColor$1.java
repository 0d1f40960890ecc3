// Stand-in for React Native's status bar module: one frame of its colour animation.
package com.facebook.react.modules.statusbar;

import android.animation.ValueAnimator;
import android.app.Activity;

public final class StatusBarModule$setColor$1 {
    private StatusBarModule$setColor$1() {}

    public static void a(Activity activity, ValueAnimator animation) {
        activity.getWindow().setStatusBarColor((Integer) animation.getAnimatedValue());
    }
}
