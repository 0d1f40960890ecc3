package screens

import android.view.ViewGroup

/** The fragment that shows a screen as a sheet; dismissing the sheet takes the screen off its container. */
open class ActiveStateEvent(val screen: SheetScreen) {
    fun dismissSheet() {
        (screen.parent as? ViewGroup)?.removeView(screen)
    }
}
