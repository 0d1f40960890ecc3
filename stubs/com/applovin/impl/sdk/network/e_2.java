// Stand-in for an AppLovin postback request sent later.
package com.applovin.impl.sdk.network;

public class e_2 extends d_2 {
    public e_2(String url) {
        super(url);
    }
}
