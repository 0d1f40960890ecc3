package app.util

import android.os.Build

object Config {
    /** The device's API level. */
    @JvmField
    val SDK_LEVEL = Build.VERSION.SDK_INT
}
