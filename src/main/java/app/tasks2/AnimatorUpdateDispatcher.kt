package app.tasks2

import android.animation.ValueAnimator
import android.app.Activity
import android.view.Window
import androidx.media3.ui.DefaultTimeBar
import com.facebook.react.modules.statusbar.`StatusBarModule$setColor$1`

/**
 * kind selects the branch. Both target and the animated value must match that branch's casts:
 * Float for kinds 0, 2, 3 and 4, Int for kind 1.
 */
class AnimatorUpdateDispatcher(val target: Any, val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val medium = target as FadeHolder
                medium.iconView.setAlpha(animation.animatedValue as Float)
            }
            1 -> { // animates the status bar color
                val medium = target as Window
                medium.setStatusBarColor(animation.animatedValue as Int)
            }
            2 -> {
                val medium = target as DefaultTimeBar
                medium.scrubberScale = animation.animatedValue as Float
                // Only the seek bounds are redrawn after the scrubber scale changes.
                medium.invalidate(medium.seekBounds)
            }
            3 -> {
                val medium = target as overlay.SnackbarFadeTarget
                medium.view.alpha = animation.animatedValue as Float
            }
            4 -> {
                val medium = target as overlay.FadeTarget
                // Kind 4 skips a frame whose value is not a Float instead of throwing.
                val currentValue = animation.animatedValue as? Float ?: return
                medium.view.setAlpha(currentValue)
            }
            else -> {
                val medium = target as Activity
                `StatusBarModule$setColor$1`.a(medium, animation)
            }
        }
    }
}
