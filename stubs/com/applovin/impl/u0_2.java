// Stand-in for AppLovin's consent flow: keeps the activity each screen is shown in.
package com.applovin.impl;

import android.app.Activity;
import java.util.HashMap;
import java.util.Map;

public class u0_2 {
    public final Map<q0_2, Activity> shown = new HashMap<>();

    public static void b(u0_2 flow, q0_2 screen, Activity activity) {
        flow.shown.put(screen, activity);
    }
}
