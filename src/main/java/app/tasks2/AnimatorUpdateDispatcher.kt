/*
 * Applies each frame's animated value to a property chosen by the kind given at construction,
 * casting the target to the type that kind expects. Kinds 0, 2 and 3 require a Float value and
 * kind 1 an Int, so a mismatched animator throws. Kind 4 skips non-Float frames silently, and
 * every unmatched kind is handed to the status bar colour handler.
 */
package app.tasks2

import android.animation.ValueAnimator
import android.app.Activity
import android.view.Window
import androidx.media3.ui.DefaultTimeBar
import com.facebook.react.modules.statusbar.`StatusBarModule$setColor$1`

class AnimatorUpdateDispatcher(val target: Any, val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val fadeHolder = target as FadeHolder
                fadeHolder.iconView.setAlpha(animation.animatedValue as Float)
            }
            1 -> { // animates the status bar color
                val window = target as Window
                window.setStatusBarColor(animation.animatedValue as Int)
            }
            2 -> {
                val timeBar = target as DefaultTimeBar
                timeBar.scrubberScale = animation.animatedValue as Float
                // Only the seek bounds are invalidated, which is enough for the rescaled scrubber
                // to be redrawn on the next frame.
                timeBar.invalidate(timeBar.seekBounds)
            }
            3 -> {
                val fadeTarget = target as overlay.SnackbarFadeTarget
                fadeTarget.view.alpha = animation.animatedValue as Float
            }
            4 -> {
                val fadeTarget = target as overlay.FadeTarget
                // The safe cast makes a non-Float frame a no-op instead of a ClassCastException.
                val currentValue = animation.animatedValue as? Float ?: return
                fadeTarget.view.setAlpha(currentValue)
            }
            else -> {
                `StatusBarModule$setColor$1`.a(target as Activity, animation)
            }
        }
    }
}
