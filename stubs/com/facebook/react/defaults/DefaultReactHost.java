// Stand-in for React Native's default host factory.
package com.facebook.react.defaults;

import android.content.Context;
import com.facebook.react.ReactHost;
import com.facebook.react.ReactPackage;
import java.util.List;

public final class DefaultReactHost {
    private DefaultReactHost() {}

    public static ReactHost getDefaultReactHost(Context context, List<ReactPackage> packages) {
        // New host each call, whereas React Native's caches one.
        return new ReactHost(context, packages);
    }

    /** The message of a host error. */
    public static String a(Exception error) {
        return error.getMessage();
    }
}
