// Stand-in for React Native's MapBuffer: its key-value entry.
package com.facebook.react.common.mapbuffer;

public interface MapBuffer {
    final class Entry {
        public final int key;
        public final Object value;

        public Entry(int key, Object value) {
            this.key = key;
            this.value = value;
        }
    }
}
