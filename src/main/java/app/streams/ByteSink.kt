/*
 * Contract shared by DiscardingSink and StreamSink: a ranged write on top of close and flush.
 */
package app.streams

import java.io.Closeable
import java.io.Flushable

/** Where an editor writes bytes. */
interface ByteSink : Closeable, Flushable {
    fun write(bytes: ByteArray, offset: Int, count: Int)
}
