package screens

import android.view.View

/** A screen's toolbar: what a click on it does, and the count of clicks it has had. */
class ToolbarHolder(val clickListener: View.OnClickListener?) {
    val clickTracker = ClickTracker()

    class ClickTracker {
        var clicks = 0
            private set

        fun onClicked() {
            clicks++
        }
    }
}
