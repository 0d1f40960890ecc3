/*
 * A functional interface with one no-argument refresh, so a Kotlin lambda can implement it.
 */
package screens

fun interface ViewRefresher {
    fun refresh()
}
