// Stand-in for React Native's DefaultReactHostDelegate: its exception handler.
package com.facebook.react.defaults;

public final class DefaultReactHostDelegate {
    private DefaultReactHostDelegate() {}

    public static String a(Exception error) {
        return String.valueOf(error);
    }
}
