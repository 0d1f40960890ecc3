// Stand-in for React Native's ReadableArrayBuilder: collects values into an array for JavaScript.
package com.facebook.react.bridge;

public final class ReadableArrayBuilder {
    private final JavaOnlyArray array = new JavaOnlyArray();

    public void add(Object value) {
        array.add(value);
    }

    public ReadableArray build() {
        return array;
    }
}
