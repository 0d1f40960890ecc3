/*
 * Decides whether to keep animating from the sign of the scroller's velocity and the list's scroll
 * limits; the three flags are plain state for the animation loop.
 */
package autoscroll

import android.view.View
import android.widget.AbsListView

/** Auto-scrolls listView while a touch on targetView holds it near an edge. */
class ScrollAnimatorState(val targetView: View, val listView: AbsListView, val scroller: FlingState) {
    var animating = false
    var needsReset = false
    var needsCancel = false

    /** True while the list can still scroll the way the velocity points. */
    fun shouldAnimate(): Boolean {
        val velocity = scroller.velocity
        // For example, velocity -3 asks canScrollList(-1), toward the top; zero velocity returns
        // false without asking the list.
        return velocity != 0f && listView.canScrollList(if (velocity > 0) 1 else -1)
    }
}
