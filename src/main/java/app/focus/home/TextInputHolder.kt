/*
 * Buffers the events of one text input and dispatches them through EventDispatchUtils, using the
 * view's id at flush time.
 */
package app.focus.home

import android.view.View
import app.ui.EventDispatchUtils
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.events.Event

/** A text input's view in its surface, with the events it has queued but not sent yet. */
class TextInputHolder(val reactContext: ThemedReactContext, val view: View, val surfaceId: Int) {
    val pending = ArrayList<Event<*>>()

    /** Sends the queued events, oldest first. */
    fun flushPending() {
        pending.forEach { EventDispatchUtils.dispatchEvent(reactContext, view.id, it) }
        // Cleared after sending, so a second flush does not resend anything.
        pending.clear()
    }
}
