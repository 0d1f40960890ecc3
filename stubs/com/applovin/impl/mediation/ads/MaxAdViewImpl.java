// Stand-in for AppLovin's banner ad view: hands a loaded ad to the listener.
package com.applovin.impl.mediation.ads;

import com.applovin.impl.h_2;

public class MaxAdViewImpl {
    public static void m(MaxAdViewImpl view, a_2.a_3 listener, h_2 ad) {
        listener.a(ad);
    }
}
