/*
 * Is a StateHolder itself and also keeps a separate owner StateHolder and an optional view, both
 * fixed at construction.
 */
package screens

import android.view.View

/** A screen's fragment: the screen it shows, whose state it follows, and the view it shows it in. */
open class ActivityAwareEvent(private val owner: StateHolder, private val view: View?) : StateHolder() {
    fun owner(): StateHolder = owner

    fun findView(): View? = view
}
