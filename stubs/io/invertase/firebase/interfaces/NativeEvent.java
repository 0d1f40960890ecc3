// Stand-in for React Native Firebase's NativeEvent: an event for JavaScript, with its name and body.
package io.invertase.firebase.interfaces;

import com.facebook.react.bridge.WritableMap;

public interface NativeEvent {
    String getEventName();

    WritableMap getEventBody();
}
