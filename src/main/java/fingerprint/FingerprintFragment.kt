/*
 * Pairs a nullable context with one dialog model that is made when the fragment is made.
 */
package fingerprint

import android.content.Context

/** The fingerprint dialog's fragment; dialogModel holds what the dialog shows. */
class FingerprintFragment(val context: Context?) {
    val dialogModel = FingerprintDialogModel()
}
