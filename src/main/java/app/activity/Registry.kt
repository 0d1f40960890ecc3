/*
 * Routes each activity result by its request code to a key, then to that key's callback when the
 * key is still marked as launched. Otherwise the result is parked in pendingResults.
 */
package app.activity

import android.app.Instrumentation
import android.content.Intent
import app.result.CallbackEntry

/** Activity results by request code and key: a launched key's callback gets its result once, other results wait. */
class Registry {
    val keysByRequestCode = HashMap<Int, String>()
    val callbacksByKey = HashMap<String, CallbackEntry>()
    val launchedKeys = ArrayList<String>()
    val pendingResults = HashMap<String, Instrumentation.ActivityResult>()
    val parsedResults = HashMap<String, Any?>()

    /** Delivers a result to the key launched with requestCode; false when no key has it. */
    fun dispatchResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val key = keysByRequestCode[requestCode] ?: return false
        val result = Instrumentation.ActivityResult(resultCode, data)
        val callback = callbacksByKey[key]?.callback
        // remove both tests the launch mark and consumes it, so a second result for the same key
        // is parked instead of delivered twice; with no callback the mark is left in place.
        if (callback != null && launchedKeys.remove(key)) {
            callback.onActivityResult(result)
        } else {
            // Drops any stale parsed value so that the parked raw result is what gets read next.
            parsedResults.remove(key)
            pendingResults[key] = result
        }
        // Still true when the result is parked, because the request code belonged to this
        // registry.
        return true
    }
}
