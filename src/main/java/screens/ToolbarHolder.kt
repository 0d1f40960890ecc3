/*
 * The click counter starts at 0 and only onClicked raises it, while the listener slot starts
 * empty.
 */
package screens

import android.view.View

/** A screen's toolbar: an optional click listener, and a tracker that counts every click. */
class ToolbarHolder(val toolbar: View) {
    var clickListener: View.OnClickListener? = null
    val clickTracker = ClickTracker()

    class ClickTracker {
        var clicks = 0
            private set

        fun onClicked() {
            clicks++
        }
    }
}
