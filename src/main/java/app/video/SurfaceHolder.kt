/*
 * A mutable slot for one sync group, starting null.
 */
package app.video

import android.window.SurfaceSyncGroup

/** A video surface; syncGroup holds its window's next frame back until the surface is ready. */
class SurfaceHolder {
    var syncGroup: SurfaceSyncGroup? = null
}
