package app.render

import app.player.PlayerCallbacks

/** A renderer's hold on the player callbacks it reports to. */
class ListenerHolder(val listener: PlayerCallbacks)
