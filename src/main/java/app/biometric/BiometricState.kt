/*
 * Snapshot of biometric status whose field-by-field equality drives resume-time change detection.
 */
package app.biometric

data class BiometricState(
    val available: Boolean,
    val enrolled: Boolean,
    val biometryType: String,
    val keyCount: Int,
    val statusCode: Int,
    val timestamp: Long,
)
