/*
 * Gives a compat insets controller for the activity's window, used to style its status bar; with
 * no activity or no window it returns null.
 */
package app.statusbar

import android.app.Activity
import androidx.core.view.WindowInsetsControllerCompat

/** Holds the activity whose status bar a toolbar styles. */
class ToolbarHolder(val activity: Activity?) {
    fun insetsController(): WindowInsetsControllerCompat? =
        activity?.window?.let { WindowInsetsControllerCompat(it) }
}
