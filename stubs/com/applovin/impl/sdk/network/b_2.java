// Stand-in for AppLovin's postback service: the plain stand-in reports each postback sent.
package com.applovin.impl.sdk.network;

import com.applovin.sdk.AppLovinPostbackListener;

public class b_2 {
    public static void e(b_2 service, d_2 request, AppLovinPostbackListener listener) {
        listener.onPostbackSuccess(request.url);
    }
}
