// Stand-in for React Native Firebase's event emitter: sends native events to JavaScript once it
// has a context and JavaScript listens, keeping them queued until then.
package io.invertase.firebase.common;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import io.invertase.firebase.interfaces.NativeEvent;
import java.util.ArrayList;
import java.util.List;

public class ReactNativeFirebaseEventEmitter {
    public final List<NativeEvent> queued = new ArrayList<>();
    public ReactContext context;
    public boolean listening;

    /** JavaScript starts or stops listening. */
    public static void a(ReactNativeFirebaseEventEmitter emitter, boolean listening) {
        emitter.listening = listening;
        b(emitter);
    }

    /** Sends the queued events, if JavaScript can take them. */
    public static void b(ReactNativeFirebaseEventEmitter emitter) {
        if (emitter.context == null || !emitter.listening) return;
        DeviceEventManagerModule.RCTDeviceEventEmitter js =
                emitter.context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class);
        for (NativeEvent event : emitter.queued) js.emit(event.getEventName(), event.getEventBody());
        emitter.queued.clear();
    }

    public static void c(ReactNativeFirebaseEventEmitter emitter, ReactContext context) {
        emitter.context = context;
        b(emitter);
    }

    public static void d(ReactNativeFirebaseEventEmitter emitter, NativeEvent event) {
        emitter.queued.add(event);
        b(emitter);
    }
}
