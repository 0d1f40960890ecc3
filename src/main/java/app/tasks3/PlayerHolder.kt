/*
 * Holds the player's current state. updatePlaybackInfo replaces playerState and sends event 0
 * through the listener set, plus event 11 when the position changed. isCommandAvailable answers
 * from availableCommands, and updatePlayState and the track-parameter accessors only store values.
 * The analytics collector and callbacks both receive this player while it is still being
 * constructed.
 */
package app.tasks3

import android.content.Context
import android.view.Surface
import androidx.recyclerview.widget.b_2
import app.analytics.EventCollector
import app.commands.EventSenderTask
import app.media.PlaybackTimeline
import app.media.TimelinePeriod
import app.media.TrackFormat
import app.media.VideoDimensions
import app.player.ListenerSet
import app.player.PeriodId
import app.player.PlaybackInfo
import app.player.PlayerCallbacks
import app.player.TimelineHolder
import playback.CommandAvailability
import trackselection.TrackSelectionParameters

/**
 * The app's player: its playback state, the commands it accepts and the track parameters it plays
 * with; it tells its listeners what changed.
 */
open class PlayerHolder(@JvmField val context: Context? = null) : CommandAvailability {
    @JvmField val audioSessionState = b_2()
    val callbacks = PlayerCallbacks(this)
    /**
     * The collector gets this player during construction; fields declared below are not yet
     * initialised at that moment.
     */
    val analyticsCollector = EventCollector().also { it.player = this }
    val listeners = ListenerSet()
    /**
     * A mutable set of command codes, so duplicates collapse and the check is a membership test.
     */
    val availableCommands = mutableSetOf<Int>()
    /**
     * Private; read and replaced only through currentTrackParameters and applyTrackParameters.
     */
    private var trackParameters = TrackSelectionParameters()

    /** A new player plays nothing. */
    var playerState = PlaybackInfo(PlaybackTimeline(emptyMap()), PeriodId(""), 0)

    /** One holder per playlist item, in playlist order. */
    val periods = ArrayList<TimelineHolder>()
    val period = TimelinePeriod()
    var pendingCount = 0
    var pendingPosition = 0
    var pendingFlag = false
    /**
     * Starts at -1, which is not a valid index into periods.
     */
    var resumeIndex = -1
    var resumePosition = 0L
    var videoSize: VideoDimensions? = null
    var videoFormat: TrackFormat? = null
    var audioFormat: TrackFormat? = null
    var surface: Surface? = null
    /**
     * Starts true; its private setter leaves updatePlayState as the only writer.
     */
    var playWhenReady = true
        private set
    var playWhenReadyReason = 0
        private set

    /**
     * Membership test: for example, once availableCommands holds 5, a call with 5 gives true and
     * any other code gives false.
     */
    override fun isCommandAvailable(command: Int) = command in availableCommands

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
        // Stored before the events go out, so a listener that reads playerState sees the new info.
        playerState = info
        listeners.send(0, EventSenderTask(info, changeReason))
        // Event 11 goes out only when positionChanged is true; changeReason and positionReason
        // travel in separate events.
        if (positionChanged) listeners.send(11, EventSenderTask(positionUs, positionReason))
    }

    /** Sets whether the player plays when ready, and why it changed (3: the audio became noisy). */
    fun updatePlayState(changeReason: Int, playWhenReady: Boolean) {
        // The reason is recorded even when playWhenReady keeps its value.
        this.playWhenReady = playWhenReady
        playWhenReadyReason = changeReason
    }

    /**
     * Reads the timeline of the current playerState, so it follows each updatePlaybackInfo call.
     */
    fun getCurrentTimeline() = playerState.timeline

    fun attachSurface(surface: Surface) {
        this.surface = surface
    }

    fun currentTrackParameters() = trackParameters

    fun applyTrackParameters(parameters: TrackSelectionParameters) {
        // Replaces the whole parameters object; currentTrackParameters then returns this same
        // instance.
        trackParameters = parameters
    }
}
