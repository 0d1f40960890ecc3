// Stand-in for React Native's UIManagerHelper: finds the event dispatcher of a view's context.
package com.facebook.react.uimanager;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.events.EventDispatcher;

public final class UIManagerHelper {
    private UIManagerHelper() {}

    /** Null when the view's context has no app context to deliver to. */
    public static EventDispatcher getEventDispatcherForReactTag(ReactContext context, int reactTag) {
        ReactContext app = context instanceof ThemedReactContext
                ? ((ThemedReactContext) context).getReactApplicationContext() : context;
        // New dispatcher each call, whereas React Native's gives the UIManager's shared one.
        return app == null ? null : new EventDispatcher(app);
    }
}
