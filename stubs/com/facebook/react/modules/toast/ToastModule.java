// Stand-in for React Native's ToastModule: shows Android toasts.
package com.facebook.react.modules.toast;

import android.widget.Toast;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class ToastModule extends ReactContextBaseJavaModule {
    public ToastModule(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "ToastAndroid";
    }

    public static void a(ToastModule module, String message, int duration) {
        // Shown on the caller's thread, whereas React Native's posts to the UI thread.
        Toast.makeText(module.getReactApplicationContext(), message, duration).show();
    }
}
