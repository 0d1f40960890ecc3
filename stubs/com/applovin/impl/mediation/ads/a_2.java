// Stand-in for AppLovin's ad base; a_3 hears a loaded mediated ad.
package com.applovin.impl.mediation.ads;

public class a_2 {
    public interface a_3 {
        void a(com.applovin.impl.h_2 ad);
    }
}
