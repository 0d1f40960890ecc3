package video

/** A video to play, by its address. */
data class VideoSource(val uri: String)
