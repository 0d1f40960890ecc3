// Stand-in for the AppLovin SDK's core: keeps its ads by id.
package com.applovin.impl.sdk;

import java.util.HashMap;
import java.util.Map;

public class k {
    public final Map<String, Object> ads = new HashMap<>();
}
