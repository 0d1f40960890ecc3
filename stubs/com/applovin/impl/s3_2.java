// Stand-in for an AppLovin view helper: runs the action, tags a view with its list.
package com.applovin.impl;

import android.view.View;
import java.util.List;

public class s3_2 {
    public static void d(s3_2 helper, String name, Runnable action) {
        action.run();
    }

    public static void g(s3_2 helper, View view, List<?> items) {
        view.setTag(items);
    }
}
