package app.tasks3

/** The player as its analytics collector sees it. */
typealias PlayerCore = PlayerHolder
