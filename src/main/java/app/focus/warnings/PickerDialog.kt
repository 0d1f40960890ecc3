/*
 * Toggles FLAG_FULLSCREEN on the dialog's window, and fullscreen reads the same flag back, so
 * setFullscreen(true) makes it true. Both throw if the dialog has no window.
 */
package app.focus.warnings

import android.app.Dialog
import android.content.Context
import android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN

/** A picker dialog that can fill the whole screen. */
class PickerDialog(context: Context) : Dialog(context) {
    val fullscreen: Boolean
        get() = window!!.attributes.flags and FLAG_FULLSCREEN != 0

    fun setFullscreen(on: Boolean) {
        if (on) window!!.addFlags(FLAG_FULLSCREEN) else window!!.clearFlags(FLAG_FULLSCREEN)
    }
}
