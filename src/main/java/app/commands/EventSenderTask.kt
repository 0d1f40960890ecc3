package app.commands

/** A player event for its listeners: the new value and the kind of change. */
class EventSenderTask(val value: Any?, val kind: Int)
