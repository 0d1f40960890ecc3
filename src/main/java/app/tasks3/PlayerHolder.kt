package app.tasks3

import playback.CommandAvailability
import trackselection.TrackSelectionParameters

/** The app's player: the commands it accepts and the track parameters it plays with. */
open class PlayerHolder : CommandAvailability {
    val availableCommands = mutableSetOf<Int>()
    private var trackParameters = TrackSelectionParameters()

    override fun isCommandAvailable(command: Int) = command in availableCommands

    fun currentTrackParameters() = trackParameters

    fun applyTrackParameters(parameters: TrackSelectionParameters) {
        trackParameters = parameters
    }
}
