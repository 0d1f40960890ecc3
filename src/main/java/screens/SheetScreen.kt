package screens

import android.content.Context
import android.widget.FrameLayout

/** A screen shown as a sheet by its fragment. */
class SheetScreen(context: Context) : FrameLayout(context) {
    var sheetClosesOnTouchOutside = false
    var fragment: ActiveStateEvent? = null
    var updateDispatched = false
}
