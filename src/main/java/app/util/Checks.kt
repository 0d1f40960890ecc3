/*
 * checkNotNull throws a bare NullPointerException, and checkState throws an IllegalStateException
 * through Kotlin's check when the condition fails.
 */
package app.util

/** Precondition checks. */
object Checks {
    @JvmStatic
    fun <T> checkNotNull(value: T?): T = value ?: throw NullPointerException()

    @JvmStatic
    fun checkState(expression: Boolean) {
        check(expression)
    }
}
