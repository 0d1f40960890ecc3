/*
 * Detects biometric changes whenever the app resumes, but only while module.isDetectionActive is
 * set. Each resume reads module.currentState(). The first reading becomes the baseline in
 * module.lastState. Later readings are compared with it, and any difference is classified, sent
 * through module.stateCallback and stored as the new baseline. Pause only logs, and destroy hands
 * cleanup to module.release().
 */
package app.biometric

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.LifecycleEventListener

class BiometricLifecycleListener(
    val module: BiometricModule,
) : LifecycleEventListener {
    override fun onHostResume() {
        module.log("onHostResume called - isDetectionActive: ${module.isDetectionActive}")

        if (!module.isDetectionActive) {
            return
        }

        module.log("App resumed - checking for biometric changes")

        try {
            val currentState = module.currentState()
            val isEnrolled = currentState.enrolled
            val biometryType = currentState.biometryType
            val isAvailable = currentState.available

            val current = module.lastState
            // With no baseline yet, nothing is reported. Only the second and later resumes can
            // produce an event.
            if (current == null) {
                module.lastState = currentState
                module.log("Initial biometric state recorded")
                return
            }

            // Data-class equality compares every field, including statusCode and timestamp.
            // Differences in fields the branches below do not test end up as STATE_CHANGED.
            if (currentState != current) {
                // The first match wins. For example, if available goes from false to true and
                // biometryType also changes, BIOMETRIC_ENABLED is reported.
                val changeType = when {
                    !current.available && isAvailable -> "BIOMETRIC_ENABLED"
                    current.available && !isAvailable -> "BIOMETRIC_DISABLED"
                    current.biometryType != biometryType -> "HARDWARE_UNAVAILABLE"
                    current.enrolled != isEnrolled || current.keyCount != currentState.keyCount -> "ENROLLMENT_CHANGED"
                    else -> "STATE_CHANGED"
                }

                val result = Arguments.createMap().apply {
                    putDouble("timestamp", currentState.timestamp.toDouble())
                    putString("biometryType", biometryType)
                    putBoolean("available", isAvailable)
                    putBoolean("enrolled", isEnrolled)
                    putString("changeType", changeType)
                }

                // The baseline is advanced before the callback runs, so an exception thrown by the
                // callback does not cause the same change to be reported again.
                module.lastState = currentState
                module.stateCallback?.invoke(result)
                module.log("Biometric state changed: $changeType")
            } else {
                module.log("No change detected")
            }
        } catch (e: Exception) {
            // Failures from reading state or from the callback are logged and swallowed, so the
            // host lifecycle is never interrupted.
            module.log("Error checking biometric changes: ${e.message}")
        }
    }

    override fun onHostPause() {
        module.log("onHostPause called")
    }

    override fun onHostDestroy() {
        module.log("onHostDestroy called")
        module.release()
    }
}
