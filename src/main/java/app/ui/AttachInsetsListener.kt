/*
 * Requests a new insets pass the first time a watched view is attached to a window, then removes
 * itself, so later attachments do nothing.
 */
package app.ui

import android.view.View

class AttachInsetsListener(
    val mode: Int,
) : View.OnAttachStateChangeListener {

    private fun handleView(view: View) {
        view.removeOnAttachStateChangeListener(this)
        view.requestApplyInsets()
    }

    override fun onViewAttachedToWindow(view: View) = handleView(view)

    override fun onViewDetachedFromWindow(view: View) = Unit
}
