// Stand-in for the AppLovin ad SDK's settings.
package com.applovin.sdk;

public final class AppLovinSdkSettings {
    private String userIdentifier;
    private boolean verboseLogging;

    public String getUserIdentifier() {
        return userIdentifier;
    }

    public void setUserIdentifier(String userIdentifier) {
        this.userIdentifier = userIdentifier;
    }

    public void setVerboseLogging(boolean verboseLogging) {
        // Only stored here; the SDK then logs verbosely.
        this.verboseLogging = verboseLogging;
    }
}
