/*
 * Holds the video texture and surface, both null until set, and the player callbacks; the
 * copy-on-write set can be iterated while listeners are added or removed.
 */
package app.surface

import android.graphics.SurfaceTexture
import android.view.Surface
import app.player.PlayerCallbacks
import java.util.concurrent.CopyOnWriteArraySet

/** Owns the surface that video is drawn on, for the players of [listeners]. */
class SurfaceHolder {
    var surfaceTexture: SurfaceTexture? = null
    var surface: Surface? = null
    val listeners = CopyOnWriteArraySet<PlayerCallbacks>()
}
