// Stand-in for React Native's ReadableMapBuffer: the member that prints an entry.
package com.facebook.react.common.mapbuffer;

public final class ReadableMapBuffer implements MapBuffer {
    public static String a(MapBuffer.Entry entry) {
        return entry.key + "=" + entry.value;
    }
}
