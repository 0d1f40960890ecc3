package app.bridge.callbacks

/** Takes a progress value. */
fun interface ProgressSetter {
    fun applyProgress(progress: Int)
}
