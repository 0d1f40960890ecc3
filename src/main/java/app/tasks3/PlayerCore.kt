package app.tasks3

import app.analytics.EventCollector
import app.media.TimelinePeriod
import app.media.TrackFormat

/** The player as its analytics collector sees it: its timeline, the period it plays there, its video format. */
class PlayerCore(val analyticsCollector: EventCollector) {
    var timeline: List<TimelinePeriod> = emptyList()
    var currentPeriodIndex = 0
    var videoFormat: TrackFormat? = null

    init {
        analyticsCollector.player = this
    }

    fun getCurrentTimeline() = timeline
}
