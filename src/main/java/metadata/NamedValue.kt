package metadata

/** One metadata entry of a media item. */
data class NamedValue(val identifier: String, val value: String)
