package app.analytics

/** An analytics event of the given kind with its one argument, stamped with [eventContext]. */
class ArgumentsEvent(val eventContext: Long, val argument: Any?, val kind: Int)
