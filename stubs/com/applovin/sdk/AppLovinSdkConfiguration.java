// Stand-in for the AppLovin ad SDK's configuration, handed to the initialization listener.
package com.applovin.sdk;

public final class AppLovinSdkConfiguration {
    private final String sdkKey;

    AppLovinSdkConfiguration(String sdkKey) {
        this.sdkKey = sdkKey;
    }

    public String getSdkKey() {
        return sdkKey;
    }
}
