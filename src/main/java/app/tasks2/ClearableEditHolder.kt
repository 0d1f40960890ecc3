/*
 * Setting iconShown rechecks visibility at once; when the text changes, refreshIconState has to be
 * called again, because nothing else updates the icon.
 */
package app.tasks2

import android.view.View
import android.widget.EditText

/** Clear-text end icon of an edit text: shown while the icon is on and the text is not empty. */
class ClearableEditHolder(val iconView: View) {
    var editText: EditText? = null
    var iconShown = false
        set(value) {
            field = value
            refreshIconState()
        }

    fun refreshIconState() {
        // A null edit text counts as empty, so the icon hides even when iconShown is true.
        val visible = iconShown && !editText?.text.isNullOrEmpty()
        // GONE rather than INVISIBLE, so the hidden icon takes no layout space.
        iconView.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
