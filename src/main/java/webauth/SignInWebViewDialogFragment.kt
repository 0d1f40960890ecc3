/*
 * Holds the arguments set before show and a slot for the result callback. show adds this dialog to
 * the given manager under the tag and returns whatever add returns.
 */
package webauth

import android.os.Bundle
import androidx.fragment.app.i0_2
import app.bridge.callbacks.ResultDispatcher

/** The web sign-in dialog (a plain stand-in): shown with its attempt in the arguments; callback gets the result. */
class SignInWebViewDialogFragment {
    var arguments: Bundle? = null
        private set
    var callback: ResultDispatcher? = null

    fun setArguments(args: Bundle) {
        arguments = args
    }

    fun show(manager: i0_2, tag: String) = manager.add(this, tag)
}
