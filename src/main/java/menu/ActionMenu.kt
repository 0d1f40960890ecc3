/*
 * Passes every Menu call to base and adds one flag, false at first, that only suspendUpdates and
 * resumeUpdates change.
 */
package menu

import android.view.Menu

/** A menu whose change updates can be held back while it is rebuilt. */
class ActionMenu(base: Menu) : Menu by base {
    var updatesSuspended = false
        private set

    fun suspendUpdates() {
        updatesSuspended = true
    }

    fun resumeUpdates() {
        updatesSuspended = false
    }
}
