/*
 * Exposes biometric prompts and biometric change detection to React Native JavaScript under the
 * module name ReactNativeBiometrics. The prompt methods build a BiometricPrompt around a callback
 * object that holds the promise. mapErrorCode turns platform error codes into the strings
 * JavaScript sees. Change detection registers a lifecycle listener and takes snapshots with
 * currentState (hardware, enrollment and keystore size), which are compared with lastState.
 * emitStateChange delivers the changes as onBiometricChange events, and release undoes everything
 * that start set up.
 */
package app.biometric

import android.hardware.biometrics.BiometricManager
import android.hardware.biometrics.BiometricManager.Authenticators
import android.hardware.biometrics.BiometricPrompt as Errors
import android.util.Log
import androidx.biometric.BiometricPrompt
import app.bridge.callbacks.ResultDispatcher
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import java.security.KeyStore

/** React Native bridge for the device's biometric prompt and for noticing biometric changes. */
class BiometricModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
    /**
     * Written only inside this class: start sets it and release clears it.
     */
    var isDetectionActive = false
        private set
    /**
     * Reset to null by both start and release, so a new detection run does not compare against a
     * snapshot from an earlier run.
     */
    var lastState: BiometricState? = null
    var stateCallback: ((Any?) -> Any?)? = null
    /**
     * A single listener instance, so the add in start and the remove in release refer to the same
     * object.
     */
    private val lifecycleListener = BiometricLifecycleListener(this)

    override fun getName(): String = "ReactNativeBiometrics"

    /** Prompts for any biometric; resolves {success: true}. */
    @ReactMethod
    fun simplePrompt(promptMessage: String, promise: Promise) {
        // BIOMETRIC_WEAK accepts Class 2 as well as Class 3 biometrics, which matches prompting
        // for any biometric.
        BiometricPrompt(SimplePromptCallback(this, promise))
            .authenticate(promptMessage, Authenticators.BIOMETRIC_WEAK)
    }

    /** Prompts with options: title, biometricStrength ("strong" or "weak"), allowDeviceCredentials. */
    @ReactMethod
    fun authenticateWithOptions(options: ReadableMap, promise: Promise) {
        // Checking hasKey first means a missing key counts as false instead of being read.
        val fallbackAllowed = options.hasKey("allowDeviceCredentials") && options.getBoolean("allowDeviceCredentials")
        // Any value other than "weak", including an unknown string or null, selects
        // BIOMETRIC_STRONG below.
        val strength = if (options.hasKey("biometricStrength")) options.getString("biometricStrength") else "strong"
        var authenticators = if (strength == "weak") Authenticators.BIOMETRIC_WEAK else Authenticators.BIOMETRIC_STRONG
        // Bitwise or combines the flags; for example, strong plus DEVICE_CREDENTIAL lets a PIN,
        // pattern or password stand in for the biometric.
        if (fallbackAllowed) authenticators = authenticators or Authenticators.DEVICE_CREDENTIAL
        val title = if (options.hasKey("title")) options.getString("title") else "Authenticate"
        // The callback gets the raw strength string and fallbackAllowed, not the combined flags.
        BiometricPrompt(BiometricAuthCallback(this, fallbackAllowed, strength, promise)).authenticate(title, authenticators)
    }

    /** From now on each resume compares the device's state with the last one and reports changes. */
    @ReactMethod
    fun startBiometricChangeDetection(promise: Promise) {
        lastState = null
        stateCallback = ResultDispatcher(this, 2)
        isDetectionActive = true
        reactApplicationContext.addLifecycleEventListener(lifecycleListener)
        // Resolves before any state is read; changes reach JavaScript later as events, not through
        // this promise.
        promise.resolve(true)
    }

    @ReactMethod
    fun stopBiometricChangeDetection(promise: Promise) {
        // release only resets fields and removes the listener, so stopping while detection is off
        // still resolves true.
        release()
        promise.resolve(true)
    }

    /** Stops change detection and forgets its state. */
    fun release() {
        isDetectionActive = false
        lastState = null
        stateCallback = null
        reactApplicationContext.removeLifecycleEventListener(lifecycleListener)
    }

    fun log(message: String) {
        // Log lines are tagged with the module name, ReactNativeBiometrics.
        Log.d(name, message)
    }

    /** The code JavaScript gets for a prompt error. */
    fun mapErrorCode(errorCode: Int): String = when (errorCode) {
        // A tap on the negative button is reported the same way as the user dismissing the prompt.
        Errors.BIOMETRIC_ERROR_USER_CANCELED, NEGATIVE_BUTTON -> "USER_CANCEL"
        Errors.BIOMETRIC_ERROR_CANCELED -> "SYSTEM_CANCEL"
        Errors.BIOMETRIC_ERROR_TIMEOUT -> "TIMEOUT"
        // Temporary and permanent lockout both map to LOCKOUT, so JavaScript cannot tell them
        // apart.
        Errors.BIOMETRIC_ERROR_LOCKOUT, Errors.BIOMETRIC_ERROR_LOCKOUT_PERMANENT -> "LOCKOUT"
        Errors.BIOMETRIC_ERROR_NO_BIOMETRICS -> "NOT_ENROLLED"
        // Missing and busy hardware both read NOT_AVAILABLE; any code not matched above falls to
        // AUTHENTICATION_FAILED.
        Errors.BIOMETRIC_ERROR_HW_UNAVAILABLE, Errors.BIOMETRIC_ERROR_HW_NOT_PRESENT -> "NOT_AVAILABLE"
        else -> "AUTHENTICATION_FAILED"
    }

    /** The device's biometrics now, as Android's BiometricManager reports them. */
    fun currentState(): BiometricState {
        // Asks about BIOMETRIC_WEAK, the loosest biometric class, so any usable sensor counts; a
        // missing service is treated as no hardware.
        val status = reactApplicationContext.getSystemService(BiometricManager::class.java)
            ?.canAuthenticate(Authenticators.BIOMETRIC_WEAK) ?: BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE
        // Hardware counts as present unless it is reported missing or unavailable, so
        // NONE_ENROLLED still has hardware.
        val hasHardware = status != BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE &&
            status != BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE
        // Example: status NONE_ENROLLED gives available false, enrolled false, type Biometrics;
        // status SUCCESS gives available true, enrolled true, type Biometrics.
        return BiometricState(
            available = status == BiometricManager.BIOMETRIC_SUCCESS,
            enrolled = hasHardware && status != BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED,
            biometryType = if (hasHardware) "Biometrics" else "None",
            keyCount = keyCount(),
            statusCode = status,
            timestamp = System.currentTimeMillis(),
        )
    }

    /** Keys in the Android keystore; 0 where the device has none. */
    private fun keyCount(): Int = try {
        // The Android keystore must be loaded, with no stream, before size() can be read.
        KeyStore.getInstance("AndroidKeyStore").apply { load(null) }.size()
    } catch (e: Exception) {
        // Any failure, such as a missing keystore provider, counts as zero keys.
        0
    }

    companion object {
        /**
         * The event name JavaScript listens for; emitStateChange sends every change under it.
         */
        const val EVENT_STATE_CHANGED = "onBiometricChange"

        /** The prompt's negative button, which the platform's constants don't name. */
        private const val NEGATIVE_BUTTON = 13

        /** Sends a biometric change to JavaScript. */
        @JvmStatic
        fun emitStateChange(module: BiometricModule, change: WritableMap) {
            // Goes through the device event emitter, so JavaScript listeners subscribed to
            // onBiometricChange receive the map.
            module.reactApplicationContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                .emit(EVENT_STATE_CHANGED, change)
        }
    }
}
