package app.player

import app.tasks3.PlayerCore

/** The player's listener for its components (audio focus, becoming noisy, ...). */
class PlayerCallbacks(@JvmField val player: PlayerCore)
