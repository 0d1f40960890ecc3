/*
 * Each call returns a new SurfaceSyncGroup with a fixed name; groups are not shared.
 */
package app.tasks2

import android.window.SurfaceSyncGroup

object SyncGroups {
    @JvmStatic
    fun createGroup() = SurfaceSyncGroup("video-surface-sync")
}
