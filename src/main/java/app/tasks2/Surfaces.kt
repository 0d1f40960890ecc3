/*
 * Defers a SurfaceControl transaction so that it is applied with the attached surface's next drawn
 * frame, not at once.
 */
package app.tasks2

import android.view.AttachedSurfaceControl
import android.view.SurfaceControl

object Surfaces {
    /** Applies the transaction with the window's next frame. */
    @JvmStatic
    fun applyTransaction(surface: AttachedSurfaceControl, transaction: SurfaceControl.Transaction) {
        surface.applyTransactionOnDraw(transaction)
    }
}
