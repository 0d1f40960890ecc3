/*
 * Single-method hook, usable as a lambda, that SpatializerListener calls to invalidate the track
 * selection.
 */
package app.selection

fun interface SelectionInvalidator {
    fun invalidate()
}
