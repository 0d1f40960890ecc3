/*
 * Opens a file-backed sink; FileOutputStream creates or truncates the file, since append mode is
 * not requested.
 */
package app.streams

import java.io.File
import java.io.FileOutputStream

object Streams {
    /** Opens the file for writing; throws FileNotFoundException when it can't be created. */
    @JvmStatic
    fun sinkFor(file: File): StreamSink = StreamSink(FileOutputStream(file))
}
