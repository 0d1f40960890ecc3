/*
 * Records each event's context under its id, then hands the event to the ListenerSet. A later
 * event with the same id replaces the remembered context, and only the latest context for each id
 * is kept.
 */
package app.events

import android.os.SystemClock
import android.util.SparseArray
import app.player.ListenerSet

/** Sends player events to its listeners, remembering the context each event id was last sent with. */
class EventSink {
    @JvmField val listeners = ListenerSet()
    val eventContexts = SparseArray<Any?>()

    fun eventContext(): Long = SystemClock.elapsedRealtime()

    fun sendEvent(context: Any?, eventId: Int, event: Any) {
        eventContexts.put(eventId, context)
        listeners.send(eventId, event)
    }
}
