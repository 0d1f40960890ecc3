/*
 * Receiver is single-method, so a lambda can take what and obj.
 */
package app.messages

/** Hands messages on to its receiver. */
class MessageRelay(val receiver: Receiver) {
    fun interface Receiver {
        fun deliver(what: Int, obj: Any?)
    }
}
