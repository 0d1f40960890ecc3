// Stand-in for React Native's DefaultTurboModuleManagerDelegate: its builder's lazy module factory.
package com.facebook.react.defaults;

import com.facebook.react.bridge.ReactApplicationContext;
import kotlin.jvm.functions.Function0;

public final class DefaultTurboModuleManagerDelegate {
    private DefaultTurboModuleManagerDelegate() {}

    public static final class Builder {
        /** Makes what the factory (a Function0) makes; the context is the one it is made for. */
        public static Object a(Object factory, ReactApplicationContext context) {
            return ((Function0<?>) factory).invoke();
        }
    }
}
