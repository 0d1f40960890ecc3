/*
 * A message handed to a target; markProcessed runs under the message's own monitor, so threads
 * that wait on the message wake once it is processed.
 */
package app.tasks3

/** A message of a type and content for a target; whoever waits on it learns when it was processed. */
class PlayerMessage(@JvmField val target: Target, @JvmField val type: Int, @JvmField val content: Any?) {
    fun interface Target {
        @Throws(ErrorException::class)
        fun handleMessage(type: Int, content: Any?)
    }

    var delivered = false
        private set
    var processed = false
        private set

    /**
     * Synchronized on this because notifyAll needs the monitor; without it the call would throw
     * IllegalMonitorStateException.
     */
    @Synchronized
    fun markProcessed(delivered: Boolean) {
        // delivered can only turn true: a later call with false keeps an earlier true.
        this.delivered = this.delivered || delivered
        processed = true
        (this as Object).notifyAll()
    }
}
