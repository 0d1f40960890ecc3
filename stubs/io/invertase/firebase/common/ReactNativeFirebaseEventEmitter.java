// Stand-in for the Firebase module's JS event emitter; b() sends the events queued while JS was not ready.
package io.invertase.firebase.common;

import java.util.ArrayList;
import java.util.List;

public class ReactNativeFirebaseEventEmitter {
    public final List<Object> queued = new ArrayList<>();
    public final List<Object> sent = new ArrayList<>();

    public static void b(ReactNativeFirebaseEventEmitter emitter) {
        emitter.sent.addAll(emitter.queued);
        emitter.queued.clear();
    }
}
