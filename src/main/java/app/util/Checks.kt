package app.util

object Checks {
    fun checkState(expression: Boolean) {
        if (!expression) throw IllegalStateException()
    }
}
