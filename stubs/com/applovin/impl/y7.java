// Stand-in for AppLovin's postback queue: the plain stand-in reports each postback sent.
package com.applovin.impl;

import com.applovin.impl.sdk.network.e_2;
import com.applovin.sdk.AppLovinPostbackListener;

public class y7 {
    public static void f(y7 queue, e_2 request, AppLovinPostbackListener listener) {
        listener.onPostbackSuccess(request.url);
    }
}
