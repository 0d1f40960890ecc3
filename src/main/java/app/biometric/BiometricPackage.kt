/*
 * Hands React Native one new BiometricModule, built on the given context, each time
 * createNativeModules is called.
 */
package app.biometric

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext

/** The biometrics library's package, as autolinking adds it. */
class BiometricPackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
        listOf(BiometricModule(reactContext))
}
