/*
 * Settles a React Native promise for a plain prompt. Success resolves a map holding only success
 * set to true. An error rejects with the module's mapped code and the error text. A failed attempt
 * only logs and leaves the promise pending for a later outcome.
 */
package app.biometric

import a.a_2
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import s.j_2

class SimplePromptCallback(
    val module: BiometricModule,
    val promise: Promise,
) : a_2(0) {
    override fun F(authResult: j_2) {
        module.log("simplePrompt authentication succeeded")

        val resultMap = Arguments.createMap().apply {
            putBoolean("success", true)
        }
        promise.resolve(resultMap)
    }

    override fun D(errorCode: Int, errString: CharSequence) {
        module.log("simplePrompt authentication error: $errorCode - $errString")
        promise.reject(module.mapErrorCode(errorCode), errString.toString(), null as Throwable?)
    }

    override fun E() {
        module.log("simplePrompt authentication failed - allowing retry")
    }
}
