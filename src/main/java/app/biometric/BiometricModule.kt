package app.biometric

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule

/** React Native bridge for the device's biometric prompt and for noticing biometric changes. */
class BiometricModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
    override fun getName(): String = "ReactNativeBiometrics"

    companion object {
        const val EVENT_STATE_CHANGED = "onBiometricChange"

        /** Sends a biometric change to JavaScript. */
        @JvmStatic
        fun a(module: BiometricModule, change: WritableMap) {
            module.reactApplicationContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                .emit(EVENT_STATE_CHANGED, change)
        }
    }
}
