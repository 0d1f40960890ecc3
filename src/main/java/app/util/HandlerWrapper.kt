/*
 * post returns the Handler's result, which is false when its looper is quitting.
 */
package app.util

import android.os.Handler

/** A Handler behind the player's own interface. */
class HandlerWrapper(@JvmField val handler: Handler) {
    fun post(runnable: Runnable): Boolean = handler.post(runnable)
}
