// Stand-in for React Native's runtime host: it creates the modules from the packages, passes the
// current activity, forwards activity results and host lifecycle to the module listeners, and reloads.
package com.facebook.react;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import com.facebook.react.bridge.ReactApplicationContext;
import java.util.List;
import java.util.Map;

public class ReactHost {
    private final Context appContext;
    private final List<ReactPackage> packages;
    private ReactApplicationContext reactContext;

    public ReactHost(Context appContext, List<ReactPackage> packages) {
        this.appContext = appContext;
        this.packages = packages;
        // The context and its modules are made at once here, while React Native's host makes them
        // when it starts.
        this.reactContext = createContext();
    }

    private ReactApplicationContext createContext() {
        ReactApplicationContext context = new ReactApplicationContext(appContext);
        for (ReactPackage reactPackage : packages) {
            context.registerModules(reactPackage.createNativeModules(context));
        }
        return context;
    }

    /** Ends the current context and makes a new one, with new modules, for the same activity. */
    public void reload(String reason) {
        // Reloads at once on the calling thread, while React Native's ReactHost reloads
        // asynchronously and returns a task for it.
        ReactApplicationContext old = reactContext;
        Activity activity = old.getCurrentActivity();
        old.destroy();
        reactContext = createContext();
        if (activity != null) reactContext.onHostResume(activity);
    }

    public ReactApplicationContext getCurrentReactContext() {
        return reactContext;
    }

    public void onHostResume(Activity activity) {
        reactContext.onHostResume(activity);
    }

    public void onHostPause(Activity activity) {
        reactContext.onHostPause();
    }

    public void onHostDestroy(Activity activity) {
        reactContext.onHostDestroy(activity);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        reactContext.onActivityResult(activity, requestCode, resultCode, data);
    }

    /** The opposite of the flag. */
    public static boolean a(Boolean flag) {
        return !flag;
    }

    /** Whether the map is empty. */
    public static boolean b(Map<?, ?> map) {
        return map.isEmpty();
    }
}
