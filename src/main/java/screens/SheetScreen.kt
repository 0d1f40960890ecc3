/*
 * A FrameLayout carrying sheet flags, its fragment and an optional callback. dispatchUpdate hands
 * the given screen to onUpdate and does nothing when no callback is set.
 */
package screens

import android.content.Context
import android.widget.FrameLayout

/** A screen shown as a sheet by its fragment; its updates go to onUpdate. */
class SheetScreen(context: Context) : FrameLayout(context) {
    var sheetClosesOnTouchOutside = false
    var fragment: ActiveStateEvent? = null
    @JvmField var updateDispatched = false
    var onUpdate: ((SheetScreen) -> Unit)? = null

    fun dispatchUpdate(screen: SheetScreen) {
        onUpdate?.invoke(screen)
    }
}
