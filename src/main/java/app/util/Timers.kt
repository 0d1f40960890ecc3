package app.util

object Timers {
    @JvmStatic
    fun <T> checkNotNull(value: T?): T = value ?: throw NullPointerException()

    @JvmStatic
    fun checkState(expression: Boolean) {
        check(expression)
    }
}
