// Stand-in for React Native's UIManagerHelper: finds the event dispatcher of a view's surface.
package com.facebook.react.uimanager;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.events.EventDispatcher;

public final class UIManagerHelper {
    private UIManagerHelper() {}

    /** The dispatcher for the view's context, or null once that context has no running instance. */
    public static EventDispatcher getEventDispatcherForReactTag(ReactContext context, int reactTag) {
        return context.hasActiveReactInstance() ? new EventDispatcher(context) : null;
    }
}
