// Stand-in for AppLovin's fullscreen ad; b_2 passes load failures on to the ad's listener.
package com.applovin.impl.mediation.ads;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class MaxFullscreenAdImpl {
    public static class b_2 {
        public final MaxAdListener listener;

        public b_2(MaxAdListener listener) {
            this.listener = listener;
        }

        public static void a(b_2 relay, String adUnitId, MaxError error) {
            relay.listener.onAdLoadFailed(adUnitId, error);
        }
    }
}
