// Stand-in for AppLovin's MaxAdPlacer: keeps the ads it is given, by position.
package com.applovin.mediation.nativeAds.adPlacer;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class MaxAdPlacer {
    public final Map<Integer, Collection<?>> placed = new HashMap<>();

    public static void b(MaxAdPlacer placer, int position, Collection<?> ads) {
        placer.placed.put(position, ads);
    }
}
