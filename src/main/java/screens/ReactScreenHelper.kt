package screens

/** A screen's header: the toolbar it shows. */
class ReactScreenHelper {
    var toolbar: ToolbarHolder? = null

    companion object {
        /** Makes the toolbar this screen's. */
        @JvmStatic
        fun handleToolbar(helper: ReactScreenHelper, toolbar: ToolbarHolder) {
            helper.toolbar = toolbar
        }

        /** Counts a click on the screen's header on its toolbar, if it has one. */
        @JvmStatic
        fun handleClick(helper: ReactScreenHelper) {
            helper.toolbar?.clickTracker?.onClicked()
        }
    }
}
