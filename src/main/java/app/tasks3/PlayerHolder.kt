package app.tasks3

import android.content.Context
import androidx.recyclerview.widget.b_2
import app.player.PlayerCallbacks

/** The player's internals as its tasks see them. */
class PlayerHolder(
    @JvmField val context: Context,
    @JvmField val callbacks: PlayerCallbacks,
    @JvmField val audioSessionState: b_2,
)
