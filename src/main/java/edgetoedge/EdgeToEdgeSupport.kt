/*
 * Lets the app draw under both system bars. Each bar is painted with the scrim its style picks for
 * the current mode and gets light or dark icons to match.
 */
package edgetoedge

import android.app.Activity
import android.view.WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
import android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS

/** Lets an activity draw behind the system bars, each bar drawn as its [SystemBarStyle] says. */
object EdgeToEdgeSupport {
  /**
   * These ARGB colours are written as Long literals because they exceed Int.MAX_VALUE; toInt keeps
   * the same 32 bits.
   */
  val defaultLightScrim: Int = 0xe6ffffff.toInt()
  val defaultDarkScrim: Int = 0x801b1b1b.toInt()

  @Suppress("DEPRECATION")
  fun enable(activity: Activity, statusBarStyle: SystemBarStyle, navigationBarStyle: SystemBarStyle) {
    val window = activity.window
    val resources = activity.resources
    window.setDecorFitsSystemWindows(false)
    window.statusBarColor = statusBarStyle.scrim(resources)
    window.navigationBarColor = navigationBarStyle.scrim(resources)
    window.isStatusBarContrastEnforced = false
    window.isNavigationBarContrastEnforced = navigationBarStyle.nightMode == 0
    // Both flags are in the mask, so each is set or cleared: a dark bar clears its light flag, and
    // a light bar sets it.
    window.decorView.windowInsetsController?.setSystemBarsAppearance(
        (if (statusBarStyle.isDark(resources)) 0 else APPEARANCE_LIGHT_STATUS_BARS) or
            (if (navigationBarStyle.isDark(resources)) 0 else APPEARANCE_LIGHT_NAVIGATION_BARS),
        APPEARANCE_LIGHT_STATUS_BARS or APPEARANCE_LIGHT_NAVIGATION_BARS)
  }
}
