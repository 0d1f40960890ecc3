package app.media

/** The size of the video, in pixels. */
class VideoDimensions(val width: Int, val height: Int)
