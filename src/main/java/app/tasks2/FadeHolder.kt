/*
 * Drives the icon's fade. updatePopupState starts the fade-out only when the reported popup state
 * differs from popupShowing. Both animators get an AnimatorUpdateDispatcher of this holder with
 * kind 0, and the fade-out also gets an AnimatorListenerDispatcher, so the holder reacts to their
 * frames and to the fade-out's lifecycle.
 */
package app.tasks2

import android.animation.ValueAnimator
import android.view.View
import android.widget.AutoCompleteTextView

/**
 * Drop-down end icon of an auto-complete field. When the popup opens or closes, the icon fades
 * out, takes its new state, then fades back in.
 */
class FadeHolder(@JvmField val autoCompleteView: AutoCompleteTextView, val iconView: View) {
    @JvmField var popupShowing = false
    val fadeInAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f)
    /**
     * Runs from 1 to 0, the reverse of fadeInAnimator.
     */
    private val fadeOutAnimator: ValueAnimator = ValueAnimator.ofFloat(1f, 0f)

    init {
        fadeInAnimator.addUpdateListener(AnimatorUpdateDispatcher(this, 0))
        fadeOutAnimator.addUpdateListener(AnimatorUpdateDispatcher(this, 0))
        fadeOutAnimator.addListener(AnimatorListenerDispatcher(this, 0))
    }

    fun toggleDropdown() {
        // Reads the view's live popup state, not popupShowing, to choose between dismissing and
        // showing.
        if (autoCompleteView.isPopupShowing) autoCompleteView.dismissDropDown() else autoCompleteView.showDropDown()
    }

    /** Starts the icon's fade when the popup's state differs from the one shown. */
    fun updatePopupState(showing: Boolean) {
        // Equal states start nothing, so repeated reports of the same state cause no fade;
        // popupShowing is not changed here.
        if (showing != popupShowing) fadeOutAnimator.start()
    }

    fun refreshIconState() {
        iconView.isActivated = popupShowing
    }
}
