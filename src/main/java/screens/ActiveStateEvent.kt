package screens

import android.view.View
import android.view.ViewGroup

/** A screen fragment shown as a sheet. */
open class ActiveStateEvent(owner: StateHolder, view: View?) : ActivityAwareEvent(owner, view) {
    /** Takes the sheet's view off the screen and makes its screen inactive. */
    fun dismissSheet() {
        findView()?.let { (it.parent as? ViewGroup)?.removeView(it) }
        owner().activityState = ActivityState.INACTIVE
    }
}
