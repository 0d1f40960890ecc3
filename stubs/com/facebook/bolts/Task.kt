// Stand-in for Facebook's bolts Task: runs a callable into a completion source.
package com.facebook.bolts

import java.util.concurrent.Callable
import java.util.concurrent.CancellationException

class Task {
    companion object {
        /** Sets the callable's result or error, or cancels when the token asks for it first. */
        fun a(token: CancellationToken?, source: TaskCompletionSource<Any?>, callable: Callable<Any?>) {
            if (token != null && token.isCancellationRequested) return source.setCancelled()
            try {
                source.setResult(callable.call())
            } catch (e: CancellationException) {
                source.setCancelled()
            } catch (e: Exception) {
                source.setError(e)
            }
        }
    }
}
