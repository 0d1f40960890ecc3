package app.tasks3

import android.content.Context
import android.view.Surface
import androidx.recyclerview.widget.b_2
import app.analytics.EventCollector
import app.commands.EventSenderTask
import app.media.TimelinePeriod
import app.media.TrackFormat
import app.media.VideoDimensions
import app.player.ListenerSet
import app.player.PlaybackInfo
import app.player.PlayerCallbacks
import app.player.TimelineHolder

/** The player: keeps its playback state and tells its listeners what changed. */
class PlayerHolder(@JvmField val context: Context, var playerState: PlaybackInfo) {
    @JvmField val audioSessionState = b_2()
    val callbacks = PlayerCallbacks(this)
    val analyticsCollector = EventCollector()
    val listeners = ListenerSet()

    /** One holder per playlist item, in playlist order. */
    val periods = ArrayList<TimelineHolder>()
    val period = TimelinePeriod()
    var pendingCount = 0
    var pendingPosition = 0
    var pendingFlag = false
    var resumeIndex = -1
    var resumePosition = 0L
    var videoSize: VideoDimensions? = null
    var videoFormat: TrackFormat? = null
    var surface: Surface? = null
    private var trackParameters: Any? = null

    /**
     * Records [info] as the player's state and sends it as event 0; a changed position also goes
     * out as event 11 with [positionUs] and its reason.
     */
    fun updatePlaybackInfo(
        info: PlaybackInfo,
        changeReason: Int,
        positionChanged: Boolean,
        positionReason: Int,
        positionUs: Long,
        itemIndex: Int,
        seekProcessed: Boolean,
    ) {
        playerState = info
        listeners.send(0, EventSenderTask(info, changeReason))
        if (positionChanged) listeners.send(11, EventSenderTask(positionUs, positionReason))
    }

    fun attachSurface(surface: Surface) {
        this.surface = surface
    }

    fun currentTrackParameters(): Any? = trackParameters

    fun applyTrackParameters(parameters: Any?) {
        trackParameters = parameters
    }
}
