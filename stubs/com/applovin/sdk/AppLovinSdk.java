// Stand-in for the AppLovin ad SDK's entry point: one SDK per process; initialize calls back on the main looper.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AppLovinSdk {
    private static AppLovinSdk instance;
    private final AppLovinSdkSettings settings = new AppLovinSdkSettings();
    private AppLovinSdkInitializationConfiguration configuration;

    private AppLovinSdk() {}

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) instance = new AppLovinSdk();
        return instance;
    }

    public AppLovinSdkSettings getSettings() {
        return settings;
    }

    /** The mediation provider that initialize was given, or null before. */
    public String getMediationProvider() {
        return configuration == null ? null : configuration.getMediationProvider();
    }

    public void initialize(AppLovinSdkInitializationConfiguration config, SdkInitializationListener listener) {
        // Initialization always succeeds on the next main-looper turn here, while the AppLovin SDK
        // first contacts its servers.
        new Handler(Looper.getMainLooper()).post(() -> {
            configuration = config;
            listener.onSdkInitialized(new AppLovinSdkConfiguration(config.getSdkKey()));
        });
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
