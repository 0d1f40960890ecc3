package app.graphics

/** Values queued with their timestamps. */
class TimedQueue
