/*
 * Adapts a Handler to Executor; Handler.post returns false when its looper is quitting, and the
 * command is then rejected with an exception instead of being dropped silently.
 */
package app.tasks2

import android.os.Handler
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException

/** Runs each command on the handler's thread. */
class HandlerExecutor(private val handler: Handler) : Executor {
    override fun execute(command: Runnable) {
        if (!handler.post(command)) throw RejectedExecutionException("$handler is shutting down")
    }
}
