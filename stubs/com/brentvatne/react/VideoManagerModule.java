// Stand-in for react-native-video's VideoManagerModule: finds a video view by its tag.
package com.brentvatne.react;

import android.app.Activity;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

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
}
