// Stand-in for AppLovin's native ad: keeps the view last clicked on it.
package com.applovin.mediation.nativeAds;

import android.view.View;

public class MaxNativeAd {
    public View clickedView;
}
