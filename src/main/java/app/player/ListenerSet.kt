package app.player

import java.util.concurrent.CopyOnWriteArrayList

/** The player's listeners: [send] hands each one the event under its id. */
class ListenerSet {
    val listeners = CopyOnWriteArrayList<(Int, Any) -> Unit>()

    fun send(id: Int, event: Any) = listeners.forEach { it(id, event) }
}
