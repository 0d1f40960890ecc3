package screens

import app.tasks2.ClickDispatcher

/** Header of a sheet screen: a click on its toolbar dismisses the screen. */
class ReactScreenHelper(val screen: SheetScreen) {
    var toolbar: ToolbarHolder? = null

    companion object {
        @JvmStatic
        fun handleClick(helper: ReactScreenHelper) {
            helper.screen.fragment?.dismissSheet()
        }

        /** Takes the toolbar and sends its clicks to handleClick. */
        @JvmStatic
        fun handleToolbar(helper: ReactScreenHelper, toolbar: ToolbarHolder) {
            helper.toolbar = toolbar
            toolbar.clickListener = ClickDispatcher(helper, 10)
        }
    }
}
