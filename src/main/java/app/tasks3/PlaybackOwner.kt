package app.tasks3

/** The player internals that send messages to targets on other threads. */
interface PlaybackOwner
