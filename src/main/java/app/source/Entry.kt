package app.source

/** Names one period of a media source; entries with the same uid name the same period. */
data class Entry(val uid: Any?)
