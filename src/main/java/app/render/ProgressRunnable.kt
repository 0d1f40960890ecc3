/*
 * Runnable that, when run, passes the progress value it was built with to the setter's
 * applyProgress.
 */
package app.render

import app.bridge.callbacks.ProgressSetter

/** Hands [progress] from the renderer's [events] to [setter]. */
class ProgressRunnable(val events: RendererEvents, val setter: ProgressSetter, val progress: Int) : Runnable {
    override fun run() = setter.applyProgress(progress)
}
