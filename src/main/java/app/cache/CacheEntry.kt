/*
 * Each dirty file pairs with the clean file at the same index; currentEditor marks the one open
 * edit, and readable marks a published entry.
 */
package app.cache

import app.tasks3.MixedHelper
import java.io.File

/** A cache entry's files: an edit writes the dirty ones, a commit makes them the clean ones. */
class CacheEntry(val cleanFiles: List<File>, val dirtyFiles: List<File>) {
    var currentEditor: MixedHelper? = null
    var readable = false
    var detached = false
}
