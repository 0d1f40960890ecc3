/*
 * Single-method consumer that either a Kotlin lambda or a Java lambda can implement.
 */
package app.util

fun interface JavaConsumer<T> {
    fun accept(value: T)
}
