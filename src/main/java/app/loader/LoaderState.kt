/*
 * Reads a content Uri fully into memory, either right away or through a task posted to the main
 * thread.
 */
package app.loader

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import app.tasks.TaskRunnable

/** Loads the bytes behind [uri] into [data]. */
class LoaderState(private val context: Context, val uri: Uri) {
    var loadPending = false
    var data: ByteArray? = null

    /** Loads now, or when [deferred], marks a load pending and runs it from the main looper. */
    fun refresh(deferred: Boolean) {
        // The immediate path reads on the calling thread and blocks it until all bytes are in.
        if (!deferred) return loadUri(uri)
        loadPending = true
        Handler(Looper.getMainLooper()).post(TaskRunnable(19, this, uri))
    }

    fun loadUri(uri: Uri) {
        // The !! throws if the resolver returns no stream; use closes the stream even when reading
        // fails.
        data = context.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
    }
}
