package app.core

/** Holds the callback that a task reports to. */
class CallbackHolder(val callback: Any)
