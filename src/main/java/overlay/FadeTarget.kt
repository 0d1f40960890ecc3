package overlay

import android.view.View

/** A view faded in or out by an animator. */
open class FadeTarget(val view: View)

/** A snackbar's view, faded in or out by an animator. */
class SnackbarFadeTarget(view: View) : FadeTarget(view)
