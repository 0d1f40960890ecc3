// Stand-in for an AppLovin ad view controller: keeps the values it is given, by name.
package com.applovin.impl.adview;

import java.util.HashMap;
import java.util.Map;

public class a_2 {
    public final Map<String, String> values = new HashMap<>();

    public static void o(a_2 controller, String name, String value) {
        controller.values.put(name, value);
    }
}
