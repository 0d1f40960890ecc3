/*
 * Tracks the soft keyboard's state for one React Native view and builds the event maps sent to
 * JavaScript. The height is the ime inset minus the navigation bar inset, in dp. pendingAnimation
 * holds the animation in progress until syncState clears it, and ignoredAnimations lists
 * animations that send no end event.
 */
package app.keyboard

import android.view.View
import android.view.WindowInsets
import androidx.core.view.r0_2
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.ThemedReactContext

/** Measures the soft keyboard over [view] from the window insets and reports it to JavaScript. */
class KeyboardHandler(val view: View, val context: ThemedReactContext, val surfaceId: Int) {
    var visible = false
    var lastHeight = 0.0
    var duration = 0
    /** The tag of the focused input, -1 for none. */
    var target = -1
    var pendingAnimation: r0_2? = null
    /** Animations whose end is reported by no event. */
    val ignoredAnimations = HashSet<r0_2?>()

    /** The keyboard's height in dp above the navigation bar, from [insets] or the view's window. */
    fun computeKeyboardHeight(insets: WindowInsets?): Double {
        // Falls back to the view's root insets when none are passed; a view without them reads 0.
        val source = insets ?: view.rootWindowInsets ?: return 0.0
        val ime = source.getInsets(WindowInsets.Type.ime()).bottom
        val bars = source.getInsets(WindowInsets.Type.navigationBars()).bottom
        // Example: ime bottom 900 px, navigation bar 126 px and density 3 give (900 - 126) / 3 =
        // 258 dp; when the keyboard is hidden, the negative difference is clamped to 0.
        return (ime - bars).coerceAtLeast(0) / view.resources.displayMetrics.density.toDouble()
    }

    /**
     * Also false when the view has no window insets.
     */
    fun isKeyboardShown(): Boolean = view.rootWindowInsets?.isVisible(WindowInsets.Type.ime()) == true

    /** The animation has ended: none is pending now. */
    fun syncState() {
        pendingAnimation = null
    }

    fun createEventParams(height: Double): WritableMap {
        val params = Arguments.createMap()
        params.putDouble("height", height)
        params.putInt("duration", duration)
        // Wall-clock milliseconds sent as a double, because WritableMap has no long setter.
        params.putDouble("timestamp", System.currentTimeMillis().toDouble())
        params.putInt("target", target)
        return params
    }
}
