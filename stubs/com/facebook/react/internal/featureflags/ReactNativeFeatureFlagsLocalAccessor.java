// Stand-in for React Native's feature-flag accessor: remembers which flags were read.
package com.facebook.react.internal.featureflags;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class ReactNativeFeatureFlagsLocalAccessor {
    private static final Set<String> accessed = ConcurrentHashMap.newKeySet();

    private ReactNativeFeatureFlagsLocalAccessor() {}

    /** Records a read of the flag; true the first time. */
    public static boolean a(String flag) {
        return accessed.add(flag);
    }

    /** Whether the flag has been read. */
    public static boolean b(String flag) {
        return accessed.contains(flag);
    }
}
