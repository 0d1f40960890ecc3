package app.tasks3

import app.analytics.EventCollector
import app.media.TimelinePeriod
import app.media.TrackFormat

/** The player as its analytics collector sees it: its timeline, the period it plays there, its video format. */
class PlayerCore(val analyticsCollector: EventCollector) {
    var timeline: List<TimelinePeriod> = emptyList()
    var currentPeriodIndex = 0
    var videoFormat: TrackFormat? = null
    var playWhenReady = true
        private set
    var playWhenReadyReason = 0
        private set

    init {
        analyticsCollector.player = this
    }

    fun getCurrentTimeline() = timeline

    fun updatePlayState(changeReason: Int, playWhenReady: Boolean) {
        this.playWhenReady = playWhenReady
        playWhenReadyReason = changeReason
    }
}
