package overlay

import android.content.Context
import android.widget.FrameLayout

/** A panel that slides in and out, and whether it is moving now. */
class AnimatedPanelHolder(private val panel: PanelView) {
    var animating = false

    fun panelView(): PanelView = panel

    /** The panel's view. */
    class PanelView(context: Context) : FrameLayout(context) {
        /** Ends a slide: the panel rests at its own place. */
        fun finishAnimation() {
            animate().cancel()
            translationY = 0f
        }
    }
}
