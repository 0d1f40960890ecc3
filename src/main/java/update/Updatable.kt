/*
 * A functional interface with one no-argument update, so a Kotlin lambda can implement it.
 */
package update

fun interface Updatable {
    fun update()
}
