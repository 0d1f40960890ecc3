// Stand-in for react-native-video's VideoManagerModule: finds a video view by its tag, answers about a source.
package com.brentvatne.react;

import android.app.Activity;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import video.VideoSource;

public class VideoManagerModule extends ReactContextBaseJavaModule {
    public VideoManagerModule(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "VideoManager";
    }

    public static void h(VideoManagerModule module, int reactTag, Function1<Object, Unit> callback) {
        Activity activity = module.getCurrentActivity();
        callback.invoke(activity == null ? null : activity.findViewById(reactTag));
    }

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
