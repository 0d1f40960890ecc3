package app.tasks2

import android.view.View
import android.widget.EditText

/** The clear-text end icon: shown only while its edit text holds text. */
class ClearableEditHolder(val iconView: View) {
    var editText: EditText? = null

    fun setIconShown(shown: Boolean) {
        iconView.visibility = if (shown) View.VISIBLE else View.GONE
    }

    fun refreshIconState() = setIconShown(!editText?.text.isNullOrEmpty())
}
