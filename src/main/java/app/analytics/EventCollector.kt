/*
 * Stamps player and session callbacks with elapsed realtime plus a window and period, records the
 * latest EventTime for each event code, then runs a TaskDispatcher over the listener holders.
 * QueueTracker supplies the reading period for events that have no period of their own, and maps
 * queued periods onto the current timeline. Listeners sit in a copy-on-write set, so dispatch
 * iterates a snapshot even if holders are added or removed meanwhile.
 */
package app.analytics

import android.os.SystemClock
import android.util.SparseArray
import app.collect.ItemList
import app.media.PlaybackTimeline
import app.media.TimelinePeriod
import app.session.Callback
import app.source.Entry
import app.tasks3.PlayerHolder
import app.tasks3.TaskDispatcher
import app.util.ListenerEvent
import app.util.ListenerHolder
import java.util.concurrent.CopyOnWriteArraySet

/** Turns player and session callbacks into timed events and sends each to its listeners. */
class EventCollector : Callback {
    val listeners = CopyOnWriteArraySet<ListenerHolder>()
    val queueTracker = QueueTracker()
    var player: PlayerHolder? = null

    /** The last time of each event code sent. */
    val eventTimes = SparseArray<EventTime>()

    /** The time of an event of the period being read. */
    fun createEventTime() = EventTime(SystemClock.elapsedRealtime(), -1, queueTracker.readingPeriod)

    fun sendEvent(eventTime: EventTime, code: Int, event: ListenerEvent) {
        // The time is stored before dispatch, and each code keeps only its latest time; a later
        // event with the same code overwrites it.
        eventTimes.put(code, eventTime)
        TaskDispatcher(listeners, code, event, -1).run()
    }

    override fun onSessionAcquired(windowIndex: Int, periodId: Entry?, state: Int) {
        val eventTime = EventTime(SystemClock.elapsedRealtime(), windowIndex, periodId)
        sendEvent(eventTime, 1022) { (it as AnalyticsListener).onSessionAcquired(eventTime, state) }
    }

    override fun onSessionError(windowIndex: Int, periodId: Entry?, error: Exception?) {
        val eventTime = EventTime(SystemClock.elapsedRealtime(), windowIndex, periodId)
        sendEvent(eventTime, 1024) { (it as AnalyticsListener).onSessionError(eventTime, error) }
    }
}

/**
 * windowIndex is -1 for times made by createEventTime, and the real window index for session
 * callbacks.
 */
data class EventTime(val realtimeMs: Long, val windowIndex: Int, val periodId: Entry?)

/** Which periods of the queue play, are read and come next, and their periods in the player's timeline. */
class QueueTracker {
    var queue: List<*> = ItemList.copyOf(emptyList<Any>())
    var currentPeriod: Entry? = null
    var readingPeriod: Entry? = null
    var playingPeriod: Entry? = null
    val period = TimelinePeriod()
    val timelines = HashMap<Entry, TimelinePeriod>()

    fun updateTimelines(timeline: PlaybackTimeline) {
        // Rebuilt from scratch each time, so periods gone from the new timeline lose their
        // entries.
        timelines.clear()
        for (entry in queue + listOf(playingPeriod, currentPeriod, readingPeriod)) {
            // Skips null slots, since the playing, current and reading periods may be unset.
            val id = entry as Entry? ?: continue
            // A period both queued and playing appears twice in the loop but keeps one map entry;
            // uids not in the timeline are left out instead of throwing in fillPeriod.
            if (id.uid in timeline.periodOffsetsUs) timelines[id] = timeline.fillPeriod(id.uid, TimelinePeriod())
        }
    }
}
