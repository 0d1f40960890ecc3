/*
 * Writes a message and the throwable's stack trace to logcat at error level under the tag.
 */
package logging

import android.util.Log

object Logging {
    fun logError(error: Throwable, tag: String, message: String) {
        Log.e(tag, message, error)
    }
}
