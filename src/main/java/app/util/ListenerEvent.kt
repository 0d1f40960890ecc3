/*
 * The listener arrives untyped, so each event casts it to the type it expects.
 */
package app.util

/** One event, invoked on each listener it is sent to. */
fun interface ListenerEvent {
    fun invoke(listener: Any?)
}
