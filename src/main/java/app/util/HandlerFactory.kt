/*
 * With no looper given, the handler binds to the calling thread's looper; the !! throws
 * NullPointerException when that thread has none.
 */
package app.util

import android.os.Handler
import android.os.Looper

/** Creates handlers on a looper, the current thread's when none is given. */
open class HandlerFactory {
    open fun createHandler(looper: Looper?, callback: Handler.Callback?): HandlerWrapper =
        HandlerWrapper(Handler(looper ?: Looper.myLooper()!!, callback))
}
