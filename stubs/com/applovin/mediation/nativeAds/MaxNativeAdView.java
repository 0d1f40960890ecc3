// Stand-in for AppLovin's native ad view: hands a click on one of its views to the ad.
package com.applovin.mediation.nativeAds;

import android.view.View;

public final class MaxNativeAdView {
    private MaxNativeAdView() {}

    public static void b(MaxNativeAd ad, View view) {
        ad.clickedView = view;
    }
}
