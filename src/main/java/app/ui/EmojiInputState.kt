/*
 * Holds emoji-input progress in one of two forms. Built from an EditText and KeyboardAction,
 * state, lastCodePoint and step start at -1 with an EmojiCallback. Built from an EmojiEntry, state
 * is 1 with the entry as host and action.
 */
package app.ui

import android.widget.EditText
import androidx.core.view.N
import app.emoji.EmojiEntry
import app.keyboard.KeyboardAction

class EmojiInputState {
    val host: Any
    var action: Any?
    var state = 0
    var lastCodePoint = 0
    var step = 0
    var callback: Any? = null

    constructor(editText: EditText, action: KeyboardAction) {
        host = editText
        this.action = action
        state = -1
        lastCodePoint = -1
        step = -1
        callback = EmojiCallback(this, 0)
    }

    constructor(entry: EmojiEntry) {
        state = 1
        host = entry
        action = entry
    }

    /**
     * Restores the entry-built form, so host must be an EmojiEntry.
     */
    fun reset() {
        state = 1
        action = host as EmojiEntry
        step = 0
    }

    /**
     * Returns true when the metadata table gives a nonzero offset whose byte is nonzero; otherwise
     * returns true only when lastCodePoint equals 65039. action must be an EmojiEntry.
     */
    fun isEmojiPresentation(): Boolean {
        val table: N = (action as EmojiEntry).metadata.metadataTable()
        val offset = table.a(6)
        if (offset != 0 && table.d.get(offset + table.a) != 0.toByte()) {
            return true
        }
        return lastCodePoint == 65039
    }
}
