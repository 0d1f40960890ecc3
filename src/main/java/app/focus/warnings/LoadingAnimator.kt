/*
 * Drives a view's alpha between 0 and 1 with two ObjectAnimators, and hides it automatically
 * through a posted runnable.
 */
package app.focus.warnings

import android.animation.ObjectAnimator
import android.view.View

/** Fades a view in and out with its two animators, and fades it out again after a timeout. */
class LoadingAnimator(private val view: View, private val hideTimeoutMs: Long) {
    val showAnimator: ObjectAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f)
    val hideAnimator: ObjectAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f)
    private val hideAction = Runnable { hideAnimator.start() }

    fun resetHideTimer() {
        // Removing the pending hide first restarts the full timeout instead of stacking hides;
        // calls at 0 ms and 800 ms with a 1000 ms timeout hide once, at 1800 ms.
        view.removeCallbacks(hideAction)
        view.postDelayed(hideAction, hideTimeoutMs)
    }
}
