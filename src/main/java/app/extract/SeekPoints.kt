package app.extract

/** The seek points of a stream. */
interface SeekPoints
