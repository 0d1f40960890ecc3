/*
 * Creates a new SurfaceControl.Transaction on each call; nothing is applied here.
 */
package app.graphics

import android.view.SurfaceControl

object Threads {
    @JvmStatic
    fun newTransaction() = SurfaceControl.Transaction()
}
