package app.tasks3

/** A failure raised by a player message target. */
class ErrorException(message: String?, cause: Throwable? = null) : Exception(message, cause)
