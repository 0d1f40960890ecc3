/*
 * A functional interface with one no-argument refresh, so a Kotlin lambda can implement it.
 */
package refresh

fun interface Refreshable {
    fun refresh()
}
