/*
 * Turns the outcome of an authentication attempt into a React Native promise result. The success
 * override builds a map with a success flag, an optional fallback marker, the strength string
 * given at construction and a normalized auth type, then resolves it. The error override rejects
 * with the module's mapped code. The failure override only logs.
 */
package app.biometric

import a.a_2
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import s.j_2

class BiometricAuthCallback(
    val module: BiometricModule,
    val fallbackAllowed: Boolean,
    val biometricStrength: String,
    val promise: Promise,
) : a_2(0) {
    override fun F(authResult: j_2) {
        module.log("authenticateWithOptions authentication succeeded")

        val resultMap = Arguments.createMap().apply {
            putBoolean("success", true)
            // The fallbackUsed key is written only when fallbackAllowed is true; otherwise the map
            // has no such key.
            if (fallbackAllowed) putString("fallbackUsed", "weak")
            putString("biometricStrength", biometricStrength)
            // Known authentication types are passed through, anything else reports 0
            putInt(
                "authType",
                when (authResult.b) {
                    -1 -> -1
                    1 -> 1
                    2 -> 2
                    else -> 0
                },
            )
        }
        promise.resolve(resultMap)
    }

    override fun D(errorCode: Int, errString: CharSequence) {
        module.log("authenticateWithOptions authentication error: $errorCode - $errString")
        promise.reject(module.mapErrorCode(errorCode), errString.toString(), null as Throwable?)
    }

    /**
     * The promise is left unsettled here, so a later success or error call can still settle it.
     */
    override fun E() {
        module.log("authenticateWithOptions authentication failed - allowing retry")
    }
}
