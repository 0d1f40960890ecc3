/*
 * Robolectric tests check two animator dispatchers. The listener dispatcher's kind decides what
 * animation start, cancel and end do to its target. The update dispatcher's kind decides how each
 * animated value is applied, such as to a status-bar colour, a scrubber scale or a view's alpha.
 * The dispatchers are called directly, so no animator ever runs.
 */
package app.tasks2

import android.animation.ValueAnimator
import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color.*
import android.view.View
import android.view.animation.AlphaAnimation
import androidx.media3.ui.DefaultTimeBar
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import overlay.*
import tints.TintedItem

@RunWith(RobolectricTestRunner::class)
class AnimatorDispatchersTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val anim = ValueAnimator()

    @Test
    fun listenerKinds() {
        val panel = AnimatedPanel(activity).apply { animation = AlphaAnimation(0f, 1f) }
        val holder = AnimatedPanelHolder(panel)
        // Kind 2 sets the holder's animating flag on start and clears it on cancel or end. End
        // also removes the panel's animation.
        val d = AnimatorListenerDispatcher(holder, 2)
        d.onAnimationStart(anim)
        assertTrue(holder.animating)
        d.onAnimationCancel(anim)
        assertFalse(holder.animating)
        d.onAnimationStart(anim)
        d.onAnimationEnd(anim)
        assertFalse(holder.animating)
        assertNull(panel.animation)

        val pressed = intArrayOf(android.R.attr.state_pressed)
        val list = ColorStateList(arrayOf(pressed, intArrayOf()), intArrayOf(RED, BLUE))
        val tv = drawables.TintableView(activity)
        // The three items are a fixed GREEN list, a null list, and RED-when-pressed over BLUE.
        tv.tintedItems += listOf(TintedItem(ColorStateList.valueOf(GREEN), pressed), TintedItem(null, pressed), TintedItem(list, pressed))
        val d3 = AnimatorListenerDispatcher(tv, 3)
        // Kind 3 on start applies each item's colour for its state set and skips the null list, so
        // the last item leaves RED as the tint.
        d3.onAnimationStart(anim)
        assertEquals(RED, tv.backgroundTintList!!.defaultColor)
        d3.onAnimationEnd(anim)
        // On end, the item's own list object is restored rather than a copy of its colour.
        assertSame(list, tv.backgroundTintList)
    }

    @Test
    fun updateKinds() {
        // Both ends of the animator hold the same value, so animatedValue equals value at fraction
        // 0. Float and Int values use different animator kinds.
        fun update(target: Any, kind: Int, value: Any) = AnimatorUpdateDispatcher(target, kind).onAnimationUpdate(
            (if (value is Float) ValueAnimator.ofFloat(value, value) else ValueAnimator.ofInt(value as Int, value)).apply { setCurrentFraction(0f) })
        update(activity.window, 1, RED)
        assertEquals(RED, activity.window.statusBarColor)
        // Kind 5 takes an activity and reaches the same status-bar colour through its window that
        // kind 1 sets directly.
        update(activity, 5, BLUE)
        assertEquals(BLUE, activity.window.statusBarColor)
        val bar = DefaultTimeBar(activity)
        update(bar, 2, 0.5f)
        assertEquals(0.5f, bar.scrubberScale)
        val view = View(activity)
        update(SnackbarFadeTarget(view), 3, 0.3f)
        // Kind 4 ignores an Int value, so the alpha of 0.3 set by kind 3 is kept. A Float value is
        // applied.
        update(FadeTarget(view), 4, 7)
        assertEquals(0.3f, view.alpha)
        update(FadeTarget(view), 4, 0.6f)
        assertEquals(0.6f, view.alpha)
    }
}
