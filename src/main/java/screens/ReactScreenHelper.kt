/*
 * handleToolbar installs a ClickDispatcher of kind 10 as the toolbar's listener, replacing any
 * earlier listener. handleClick does nothing when the screen has no fragment.
 */
package screens

import app.tasks2.ClickDispatcher

/** Header of a sheet screen: a click on its toolbar dismisses the screen. */
class ReactScreenHelper(val screen: SheetScreen) {
    companion object {
        @JvmStatic
        fun handleClick(helper: ReactScreenHelper) {
            helper.screen.fragment?.dismissSheet()
        }

        /** Sends the toolbar's clicks to handleClick. */
        @JvmStatic
        fun handleToolbar(helper: ReactScreenHelper, toolbar: ToolbarHolder) {
            toolbar.clickListener = ClickDispatcher(helper, 10)
        }
    }
}
