/*
 * Builds frame sessions and keeps a count and a set of the holders that use them; acquire makes a
 * new session on every call, using the looper passed in, not the manager's own.
 */
package app.sessions

import android.os.Looper
import app.media.TrackFormat

/** Hands out sessions on its [looper]; [references] keeps the holders that took one. */
class SessionManager(val looper: Looper) {
    var activeCount = 0
    /**
     * A HashSet, so a holder added twice is kept once.
     */
    val references = HashSet<FrameHolder>()

    fun acquire(looper: Looper, owner: Any?, format: TrackFormat, placeholder: Boolean) =
        FrameSession(looper, owner, format, placeholder)
}

/** A session for frames of [format], used on [looper]. */
class FrameSession(val looper: Looper, val owner: Any?, val format: TrackFormat, val placeholder: Boolean)
