/*
 * OutputListener is single-method, so a lambda can receive each new video size.
 */
package app.frames

import app.media.VideoDimensions

/** Processes video frames; what comes out is reported to [outputListener]. */
class FrameProcessor(val outputListener: OutputListener)

fun interface OutputListener {
    fun onVideoDimensions(dimensions: VideoDimensions)
}
