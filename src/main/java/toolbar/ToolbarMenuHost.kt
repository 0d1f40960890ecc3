/*
 * Holds a window callback and the menu, and returns the same menu on every call.
 */
package toolbar

import android.view.Menu
import android.view.Window

/** A toolbar's menu, filled by the window callback. */
class ToolbarMenuHost(val callback: Window.Callback, private val menu: Menu) {
    fun getMenu(): Menu = menu
}
