package app.player
import app.tasks3.PlayerCore
class PlayerCallbacks(@JvmField val player: PlayerCore)
