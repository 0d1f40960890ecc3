package app.player

/**
 * An update from the playback thread. It acknowledges [operationCount] operations and, when
 * [hasPendingPosition] is set, carries the reason of a pending position change.
 */
class PlayerUpdate(
    val playbackInfo: PlaybackInfo,
    val operationCount: Int,
    val hasPendingPosition: Boolean,
    val pendingPosition: Int,
)
