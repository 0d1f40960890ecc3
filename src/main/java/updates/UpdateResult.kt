package updates

/** Play's answer about an app update: whether one is available, its version, and whether it started. */
data class UpdateResult(val available: Boolean, val versionCode: Int, val started: Boolean)
