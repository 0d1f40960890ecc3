/*
 * State of one holder: its session, null until set, and whether it was released.
 */
package app.sessions

/** Takes a session from [manager] for [owner]'s frames, until it is released. */
class FrameHolder(val manager: SessionManager, val owner: Any?) {
    var released = false
    var session: FrameSession? = null
}
