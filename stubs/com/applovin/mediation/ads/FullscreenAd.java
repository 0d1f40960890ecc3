// Stand-in for the AppLovin ad SDK's full-screen ads: loadAd answers onAdLoaded on the main looper;
// showAd answers onAdDisplayed, the format's extra events, then onAdHidden.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

public abstract class FullscreenAd {
    /** How long a load takes before the SDK answers, in milliseconds. */
    public static long loadMillis = 0;

    final Handler main = new Handler(Looper.getMainLooper());
    final String adUnitId;
    final Activity activity;
    private final MaxAdFormat format;
    MaxAdListener listener;
    private boolean ready;

    FullscreenAd(String adUnitId, Activity activity, MaxAdFormat format) {
        this.adUnitId = adUnitId;
        this.activity = activity;
        this.format = format;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    public void loadAd() {
        // Loading never fails in this stub: after loadMillis it always reports onAdLoaded on the
        // main looper, while the AppLovin SDK fetches an ad over the network and can answer
        // onAdLoadFailed.
        main.postDelayed(() -> {
            ready = true;
            listener.onAdLoaded(ad(null));
        }, loadMillis);
    }

    public void showAd(Activity activity) {
        showAd(null, activity);
    }

    public void showAd(String placement, Activity activity) {
        MaxAd ad = ad(placement);
        if (!ready) {
            main.post(() -> listener.onAdDisplayFailed(ad, error(-24, "Ad is not ready")));
            return;
        }
        ready = false;
        main.post(() -> {
            listener.onAdDisplayed(ad);
            onShown(ad);
            listener.onAdHidden(ad);
        });
    }

    /** Events of the format between display and hide. */
    void onShown(MaxAd ad) {}

    MaxAd ad(String placement) {
        String network = AppLovinSdk.getInstance(activity).getMediationProvider();
        return new MaxAd() {
            public MaxAdFormat getFormat() { return format; }
            public String getAdUnitId() { return adUnitId; }
            public String getNetworkName() { return network; }
            public String getNetworkPlacement() { return adUnitId; }
            public String getPlacement() { return placement; }
            public String getCreativeId() { return null; }
            public String getDspName() { return null; }
            // Revenue is always 0.0 here, while the AppLovin SDK reports what the network paid.
            public double getRevenue() { return 0.0; }
            public String getRevenuePrecision() { return "exact"; }
        };
    }

    static MaxError error(int code, String message) {
        return new MaxError() {
            public int getCode() { return code; }
            public String getMessage() { return message; }
        };
    }
}
