/*
 * finishAnimation cancels the panel's running view animation. The holder's animating flag starts
 * false and nothing here changes it, so callers must keep it in step.
 */
package overlay

import android.content.Context
import android.widget.FrameLayout

/** A panel that slides in and out; finishing its animation cancels it. */
class AnimatedPanel(context: Context) : FrameLayout(context) {
    fun finishAnimation() {
        clearAnimation()
    }
}

/** Holds an animated panel and whether its animation is running. */
class AnimatedPanelHolder(private val panel: AnimatedPanel) {
    var animating = false

    fun panelView() = panel
}
