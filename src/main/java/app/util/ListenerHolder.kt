/*
 * Per-listener bookkeeping: a set of event flags, so a repeated flag counts once, plus pending and
 * released markers that start false.
 */
package app.util

/** A listener in a listener set, with the event flags it has been sent since it was last flushed. */
class ListenerHolder(val listener: Any?) {
    val flagsBuilder = HashSet<Int>()
    var pending = false
    var released = false
}
