/*
 * Maps each playlist URI to one loader state; the HashMap keeps at most one entry per URI.
 */
package app.requests

import android.net.Uri
import app.loader.LoaderState

/** Tracks playlists; [tracker] keeps a loader for each playlist URI. */
class PlaylistTracker {
    val tracker = PlaylistLoaders()
}

class PlaylistLoaders {
    val loaders = HashMap<Uri, LoaderState>()
}
