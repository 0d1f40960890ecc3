package app.tasks3

import android.content.Context
import androidx.recyclerview.widget.b_2
import app.player.PlayerCallbacks
import playback.CommandAvailability
import trackselection.TrackSelectionParameters

/** The app's player: the commands it accepts, the track parameters it plays with, and its internals. */
open class PlayerHolder : CommandAvailability {
    val availableCommands = mutableSetOf<Int>()
    private var trackParameters = TrackSelectionParameters()
    lateinit var context: Context
    lateinit var callbacks: PlayerCallbacks
    lateinit var audioSessionState: b_2

    override fun isCommandAvailable(command: Int) = command in availableCommands

    fun currentTrackParameters() = trackParameters

    fun applyTrackParameters(parameters: TrackSelectionParameters) {
        trackParameters = parameters
    }
}
