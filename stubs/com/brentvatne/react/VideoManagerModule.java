// Stand-in for react-native-video's VideoManagerModule: its members that answer about a source.
package com.brentvatne.react;

import com.facebook.react.bridge.Promise;
import kotlin.Unit;
import video.VideoSource;

public final class VideoManagerModule {
    /** Resolves the promise with the source's address. */
    public static Unit g(Promise promise, VideoSource source) {
        promise.resolve(source.getUri());
        return Unit.INSTANCE;
    }

    /** The source's address when the flag is set, else null. */
    public static String a(Boolean flag, VideoSource source) {
        return flag ? source.getUri() : null;
    }
}
