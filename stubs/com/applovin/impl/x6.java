// Stand-in for an AppLovin ad cache: stores an ad in the SDK by id.
package com.applovin.impl;

import com.applovin.impl.sdk.k;

public class x6 {
    public static void b(k sdk, String id, com.applovin.impl.sdk.ad.b_2 ad) {
        sdk.ads.put(id, ad);
    }
}
