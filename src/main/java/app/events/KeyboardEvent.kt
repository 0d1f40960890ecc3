/*
 * A React Native event that carries keyboard geometry to one view. Its name comes from the
 * constructor, so a single class serves several keyboard event names.
 */
package app.events

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.events.Event

/** Tells a view where the keyboard is: its height, how far shown ([progress], 0 to 1) and the animation. */
class KeyboardEvent(
    surfaceId: Int,
    viewId: Int,
    private val name: String,
    val height: Double,
    val progress: Double,
    val duration: Int,
    val target: Int,
) : Event<KeyboardEvent>(surfaceId, viewId) {
    override fun getEventName(): String = name

    override fun getEventData(): WritableMap {
        // A new map is built on every call with the keys height, progress, duration and target,
        // which JavaScript handlers read.
        val data = Arguments.createMap()
        data.putDouble("height", height)
        data.putDouble("progress", progress)
        data.putInt("duration", duration)
        data.putInt("target", target)
        return data
    }

    companion object {
        /**
         * One of the names a KeyboardEvent may be created with.
         */
        const val EVENT_NAME = "topKeyboardMoveEnd"
    }
}
