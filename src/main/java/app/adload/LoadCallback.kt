/*
 * The result is untyped, so the listener must check whether it got one ad or a list.
 */
package app.adload

/** Hears what an ad load brought: one ad or a list of them. */
fun interface LoadCallback {
    fun onLoaded(result: Any?)
}
