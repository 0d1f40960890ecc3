package app.upstream

import android.net.Uri

/** A load of the data at [uri]. */
class LoadEvent(val uri: Uri)
