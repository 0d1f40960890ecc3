/*
 * Removes a dismissed view from its parent ViewGroup; if there is no such parent, finish does
 * nothing.
 */
package actions

import android.view.View
import android.view.ViewGroup

/** A view dismissed by an animation; finishing takes it off its parent. */
class DismissibleAction(val view: View) {
    fun finish() {
        (view.parent as? ViewGroup)?.removeView(view)
    }
}
