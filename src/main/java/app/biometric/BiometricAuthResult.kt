/*
 * Holds the chosen authenticator code, whether fallback was used, the strength actually obtained
 * and availability, with a hand-written toString.
 */
package app.biometric

data class BiometricAuthResult(
    val authenticator: Int,
    val fallbackUsed: Boolean,
    val actualStrength: String,
    val isAvailable: Boolean,
) {
    override fun toString(): String =
        "BiometricAuthenticatorResult(authenticator=$authenticator, fallbackUsed=$fallbackUsed, " +
            "actualStrength=$actualStrength, isAvailable=$isAvailable)"
}
