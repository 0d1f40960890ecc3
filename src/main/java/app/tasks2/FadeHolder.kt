package app.tasks2

import android.animation.ValueAnimator
import android.view.View
import android.widget.AutoCompleteTextView

/** The dropdown end icon of an auto-complete field; the icon is activated while the popup shows. */
class FadeHolder(@JvmField val autoCompleteView: AutoCompleteTextView, val iconView: View) {
    @JvmField var popupShowing = false
    val fadeInAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f)

    fun updatePopupState(showing: Boolean) {
        iconView.isActivated = showing
    }

    fun refreshIconState() = updatePopupState(autoCompleteView.isPopupShowing)

    fun toggleDropdown() {
        if (autoCompleteView.isPopupShowing) autoCompleteView.dismissDropDown() else autoCompleteView.showDropDown()
    }
}
