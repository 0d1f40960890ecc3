// Stand-in for the Apple sign-in module: the configuration of the sign-in it started.
package com.RNAppleAuthentication;

public final class AppleAuthenticationAndroidModule {
    private final Configuration configuration;

    public AppleAuthenticationAndroidModule(Configuration configuration) {
        this.configuration = configuration;
    }

    public static Configuration a(AppleAuthenticationAndroidModule module) {
        return module.configuration;
    }

    public static final class Configuration {
        public final String nonce;

        public Configuration(String nonce) {
            this.nonce = nonce;
        }
    }
}
