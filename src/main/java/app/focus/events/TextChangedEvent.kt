/*
 * Dispatched as topTextChanged with the text under the key "text"; the surface and view ids passed
 * in pick the receiving component.
 */
package app.focus.events

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.events.Event

/** Tells JavaScript the input's new text. */
class TextChangedEvent(surfaceId: Int, viewId: Int, val text: String) :
    Event<TextChangedEvent>(surfaceId, viewId) {
    override fun getEventName(): String = "topTextChanged"

    override fun getEventData(): WritableMap = Arguments.createMap().apply { putString("text", text) }
}
