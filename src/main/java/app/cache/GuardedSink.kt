/*
 * Wraps a ByteSink so that IOExceptions stop at the wrapper. The first failure sets hasErrors and
 * runs onError once; every later write, flush or close then returns without touching the sink.
 * Exceptions other than IOException still pass through to the caller.
 */
package app.cache

import app.streams.ByteSink
import java.io.IOException

/** Hides the sink's I/O failures from the writer: the first one runs onError, later writes are dropped. */
class GuardedSink(private val sink: ByteSink, private val onError: Runnable) : ByteSink {
    var hasErrors = false
        private set

    private fun guard(action: () -> Unit) {
        if (hasErrors) return
        try {
            action()
        } catch (e: IOException) {
            hasErrors = true
            onError.run()
        }
    }

    override fun write(bytes: ByteArray, offset: Int, count: Int) = guard { sink.write(bytes, offset, count) }
    override fun flush() = guard { sink.flush() }
    override fun close() = guard { sink.close() }
}
