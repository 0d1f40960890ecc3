// Stand-in for an AppLovin loader: hands its items to the listener.
package com.applovin.impl;

import java.util.List;

public class z1_2 {
    public static void b(z1_2 loader, y1_2 listener, List<?> items) {
        listener.a(items);
    }
}
