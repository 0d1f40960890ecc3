package app.tasks3
import app.player.PlayerCallbacks
class PlayerHolder(@JvmField val callbacks: PlayerCallbacks)
