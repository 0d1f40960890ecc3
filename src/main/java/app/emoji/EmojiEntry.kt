/*
 * Metadata only wraps a table of type N and returns that same object.
 */
package app.emoji

import androidx.core.view.N

/** An emoji with the metadata read from the emoji font. */
class EmojiEntry(val metadata: Metadata) {
    class Metadata(private val table: N) {
        fun metadataTable(): N = table
    }
}
