/*
 * Passes each call straight to the wrapped stream: count bytes starting at offset go out, and
 * closing the sink closes the stream.
 */
package app.streams

import java.io.OutputStream

/** A sink over an output stream. */
class StreamSink(private val out: OutputStream) : ByteSink {
    override fun write(bytes: ByteArray, offset: Int, count: Int) = out.write(bytes, offset, count)
    override fun flush() = out.flush()
    override fun close() = out.close()
}
