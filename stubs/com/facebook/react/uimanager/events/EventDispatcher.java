// Stand-in for React Native's EventDispatcher: hands a view event to JS, kept in the context's
// jsCalls as {"receiveEvent", surfaceId, viewTag, eventName, data}.
package com.facebook.react.uimanager.events;

import com.facebook.react.bridge.ReactContext;

public class EventDispatcher {
    private final ReactContext context;

    public EventDispatcher(ReactContext context) {
        this.context = context;
    }

    public void dispatchEvent(Event<?> event) {
        context.jsCalls.add(new Object[] {"receiveEvent", event.getSurfaceId(), event.getViewTag(),
                event.getEventName(), event.getEventData()});
    }
}
