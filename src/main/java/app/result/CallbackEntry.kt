/*
 * Wraps one result callback, which may be null, behind a single-method interface.
 */
package app.result

/** The callback registered for one result key; null while its owner is stopped. */
class CallbackEntry(val callback: Callback?) {
    fun interface Callback {
        fun onActivityResult(result: Any?)
    }
}
