/*
 * Passes its screen up as the view it shows. dismissSheet does nothing when the screen's parent is
 * not a ViewGroup.
 */
package screens

import android.view.ViewGroup

/**
 * The fragment that shows a screen as a sheet, following its owner's state; dismissing the sheet
 * takes the screen off its container.
 */
open class ActiveStateEvent(val screen: SheetScreen, owner: StateHolder = StateHolder()) :
    ActivityAwareEvent(owner, screen) {
    fun dismissSheet() {
        (screen.parent as? ViewGroup)?.removeView(screen)
    }
}
