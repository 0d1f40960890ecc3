/*
 * Finishes cache edits under the cache's lock, deciding for each entry whether its written dirty
 * files replace the clean ones.
 */
package app.cache

import app.tasks3.MixedHelper

/** A file cache whose entries are edited by one editor at a time. */
class DiskCache(val allowsDeleteWhileOpen: Boolean) {
    /** Ends the editor's edit: a success publishes the dirty files (a new entry's only once each
     * was written), anything else deletes them. */
    @Synchronized
    fun completeEdit(editor: MixedHelper, success: Boolean) {
        val entry = editor.arg1 as CacheEntry
        // Only the entry's current editor may complete it; any other editor throws
        // IllegalStateException.
        check(entry.currentEditor == editor)
        val written = editor.arg2 as BooleanArray?
        val publish = success && !entry.detached && (written == null || entry.dirtyFiles.indices.all { written[it] })
        for (i in entry.dirtyFiles.indices) {
            val dirty = entry.dirtyFiles[i]
            // On success a dirty file that is missing is neither renamed nor deleted, so that
            // clean file stays as it was.
            if (publish && dirty.exists()) dirty.renameTo(entry.cleanFiles[i]) else dirty.delete()
        }
        if (publish) entry.readable = true
        // Cleared last, after the files are settled, so a new edit can start.
        entry.currentEditor = null
    }
}
