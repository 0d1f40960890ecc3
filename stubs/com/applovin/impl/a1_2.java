// Stand-in for an AppLovin ad loader: hands what it loaded to the callback.
package com.applovin.impl;

import app.adload.LoadCallback;
import java.util.List;

public class a1_2 {
    public static void c(a1_2 loader, com.applovin.impl.sdk.ad.b_2 ad, LoadCallback callback) {
        callback.onLoaded(ad);
    }

    public static void a(a1_2 loader, List<?> ads, LoadCallback callback) {
        callback.onLoaded(ads);
    }
}
