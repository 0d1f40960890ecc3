package app.player

import app.tasks3.PlayerHolder

/** What the player's renderers and outputs report to: the [player] itself. */
class PlayerCallbacks(@JvmField val player: PlayerHolder)
