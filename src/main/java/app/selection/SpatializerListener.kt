/*
 * Treats both spatializer callbacks alike: any change in whether the spatializer is enabled or
 * available triggers one invalidation, and a null invalidator turns both calls into no-ops.
 */
package app.selection

import android.media.Spatializer

/** Invalidates the track selection when the spatializer's state changes. */
class SpatializerListener(private val invalidator: SelectionInvalidator?) : Spatializer.OnSpatializerStateChangedListener {
    override fun onSpatializerEnabledChanged(spatializer: Spatializer, enabled: Boolean) {
        invalidator?.invalidate()
    }

    override fun onSpatializerAvailableChanged(spatializer: Spatializer, available: Boolean) {
        invalidator?.invalidate()
    }
}
