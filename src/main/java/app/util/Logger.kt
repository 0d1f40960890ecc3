/*
 * Sends errors to Android's log at error level; a null throwable logs only the message.
 */
package app.util

import android.util.Log

object Logger {
    @JvmStatic
    fun error(tag: String, message: String, error: Throwable?) {
        Log.e(tag, message, error)
    }
}
