// Stand-in for React Native's PackagerConnectionSettings: the member that counts query parameters.
package com.facebook.react.packagerconnection;

import java.util.Map;

public final class PackagerConnectionSettings {
    private PackagerConnectionSettings() {}

    public static int a(Map<?, ?> params) {
        return params.size();
    }
}
