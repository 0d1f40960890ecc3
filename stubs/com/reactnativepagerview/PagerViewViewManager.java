// Stand-in for react-native-pager-view's view manager: sends a pager event to JS.
package com.reactnativepagerview;

import app.events.PagerEvent;
import app.pager.PagerViewManagerHelper;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.uimanager.ThemedReactContext;

public class PagerViewViewManager {
    public static void a(PagerViewManagerHelper pager, ThemedReactContext context, PagerEvent event) {
        WritableMap data = Arguments.createMap();
        data.putInt("target", pager.getViewId());
        data.putInt("position", event.getPosition());
        // This stub sends the event through the device event emitter; the library sends pager
        // events as view events.
        context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(event.getName(), data);
    }
}
