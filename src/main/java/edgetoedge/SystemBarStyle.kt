/*
 * Answers afresh on every call whether a bar is dark and which scrim it uses. An auto-mode bar
 * therefore follows whatever configuration the resources carry at that moment.
 */
package edgetoedge

import android.content.res.Configuration
import android.content.res.Resources

/**
 * How a system bar is drawn: its scrim in light and in dark mode. [nightMode] 0 follows
 * [detectDarkMode]; Configuration.UI_MODE_NIGHT_YES or _NO fixes the mode.
 */
class SystemBarStyle(
    val lightScrim: Int,
    val darkScrim: Int,
    val nightMode: Int,
    val detectDarkMode: (Resources) -> Boolean,
) {
  /**
   * Any non-zero value other than UI_MODE_NIGHT_YES, such as UI_MODE_NIGHT_NO, means light.
   */
  fun isDark(resources: Resources): Boolean =
      if (nightMode == 0) detectDarkMode(resources) else nightMode == Configuration.UI_MODE_NIGHT_YES

  fun scrim(resources: Resources): Int = if (isDark(resources)) darkScrim else lightScrim
}
