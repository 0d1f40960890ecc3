/*
 * handleClick searches the whole tree under the root for the focused view and clears its focus;
 * with nothing focused it does nothing.
 */
package screens

import android.view.ViewGroup

/** Root of a React view tree: a click on it takes the focus off the focused input. */
class ReactRootHelper(val rootView: ViewGroup) {
    companion object {
        @JvmStatic
        fun handleClick(helper: ReactRootHelper) {
            helper.rootView.findFocus()?.clearFocus()
        }
    }
}
