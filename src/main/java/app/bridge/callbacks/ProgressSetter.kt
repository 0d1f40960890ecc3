/*
 * A single-method interface, so a Kotlin lambda can act as the progress setter.
 */
package app.bridge.callbacks

/** Takes a progress value in whole steps. */
fun interface ProgressSetter {
    fun applyProgress(progress: Int)
}
