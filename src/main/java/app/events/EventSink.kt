package app.events

import android.os.SystemClock
import android.util.SparseArray
import app.tasks2.IntCommand
import java.util.concurrent.CopyOnWriteArrayList
import java.util.function.IntConsumer

/** Sends player events to its listeners, remembering the context each event id was last sent with. */
class EventSink {
    @JvmField val listeners = ListenerSet()
    val eventContexts = SparseArray<Any?>()

    fun eventContext(): Long = SystemClock.elapsedRealtime()

    fun sendEvent(context: Any?, eventId: Int, event: IntCommand) {
        eventContexts.put(eventId, context)
        listeners.send(event)
    }
}

/** Listeners that receive events until released. */
class ListenerSet {
    val listeners = CopyOnWriteArrayList<IntConsumer>()
    var released = false
        private set

    fun send(event: IntCommand) {
        if (!released) listeners.forEach(event::invoke)
    }

    fun release() {
        listeners.clear()
        released = true
    }
}
