/*
 * Every method returns at once, so writes, flushes and closes have no effect and throw nothing.
 */
package app.streams

/** A sink that drops every byte. */
class DiscardingSink : ByteSink {
    override fun write(bytes: ByteArray, offset: Int, count: Int) = Unit
    override fun flush() = Unit
    override fun close() = Unit
}
