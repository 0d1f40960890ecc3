package app.tasks3

/** The player's own state. */
class PlayerCore {
    var playWhenReady = true
        private set
    var playWhenReadyReason = 0
        private set

    fun updatePlayState(changeReason: Int, playWhenReady: Boolean) {
        this.playWhenReady = playWhenReady
        playWhenReadyReason = changeReason
    }
}
