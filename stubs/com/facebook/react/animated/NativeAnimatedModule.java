// Stand-in for React Native's NativeAnimatedModule: the member that lists animated node tags.
package com.facebook.react.animated;

import com.facebook.react.bridge.ReadableArrayBuilder;
import java.util.Set;

public final class NativeAnimatedModule {
    private NativeAnimatedModule() {}

    /** Adds every tag of the set to the builder. */
    public static ReadableArrayBuilder d(Set<?> tags, ReadableArrayBuilder builder) {
        for (Object tag : tags) builder.add(tag);
        return builder;
    }
}
