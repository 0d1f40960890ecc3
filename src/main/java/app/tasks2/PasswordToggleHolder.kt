/*
 * The icon is selected when an edit text is set and its transformation is anything but a password
 * mask, including no transformation at all; with no edit text it is unselected.
 */
package app.tasks2

import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText

/** Password end icon of an edit text: selected while the password shows in clear. */
class PasswordToggleHolder(val iconView: View) {
    var editText: EditText? = null

    fun refreshIconState() {
        iconView.isSelected = editText != null && editText!!.transformationMethod !is PasswordTransformationMethod
    }
}
