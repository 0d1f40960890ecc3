package app.analytics

import android.os.SystemClock
import app.player.ListenerSet

/** Collects the player's analytics events and hands each one to its [listeners]. */
class EventCollector {
    val listeners = ListenerSet()

    /** The context events are stamped with: the elapsed realtime, in ms. */
    fun currentEventContext(): Long = SystemClock.elapsedRealtime()

    fun sendEvent(eventContext: Long, id: Int, event: Any) = listeners.send(id, event)
}
