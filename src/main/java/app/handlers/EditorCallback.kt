/*
 * Marks the editor closed while holding the cache's monitor, the same lock that completeEdit
 * takes.
 */
package app.handlers

import app.cache.DiskCache
import app.tasks3.MixedHelper

/** Kind 1: detaches the cache editor after its file failed. */
class EditorCallback(val kind: Int, private val cache: DiskCache, private val editor: MixedHelper) : Runnable {
    override fun run() {
        synchronized(cache) { editor.markClosed() }
    }
}
