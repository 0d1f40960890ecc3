/*
 * Each run only increments runs, which starts at 0.
 */
package app.callbacks

/** Runs when a surface sync group has paused its surface (kind 1); counts the times it ran. */
class ListenerC(val kind: Int) : Runnable {
    var runs = 0

    override fun run() {
        runs++
    }
}
