/*
 * ThemeController is a functional interface, so a lambda that takes the activity and this screen
 * can serve as it.
 */
package theme

import android.app.Activity

/** A screen that follows the night mode: its activity and what restyles it once the theme is set. */
class Refreshable(val activity: Activity, val themeController: ThemeController) {
    fun interface ThemeController {
        fun applyTheme(activity: Activity, screen: Refreshable)
    }
}
