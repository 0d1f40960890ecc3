/*
 * Carries one sign-in attempt through a Parcel: writeToParcel writes the three strings in a fixed
 * order, and CREATOR reads them back in the same order.
 */
package appleid

import android.os.Parcel
import android.os.Parcelable

/** One sign-in: the URL to open, the redirect that ends it and the state that must come back. */
class AuthenticationAttempt(val authenticationUri: String, val redirectUri: String, val state: String) : Parcelable {
    /**
     * No file descriptors are written, so the flags are 0.
     */
    override fun describeContents() = 0

    /**
     * The write order must match the read order in createFromParcel, or the fields come back
     * swapped.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(authenticationUri)
        dest.writeString(redirectUri)
        dest.writeString(state)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AuthenticationAttempt> {
            // Each read is forced non-null with !!, so a parcel holding a null string makes
            // creation throw.
            override fun createFromParcel(source: Parcel) =
                AuthenticationAttempt(source.readString()!!, source.readString()!!, source.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<AuthenticationAttempt>(size)
        }
    }
}
