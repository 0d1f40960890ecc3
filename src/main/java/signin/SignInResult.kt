/*
 * Sealed, so a when over success, failure and cancellation can be exhaustive without an else
 * branch.
 */
package signin

/** How a web sign-in ended. */
sealed class SignInResult

class SignInSuccess(val code: String, val idToken: String, val state: String, val user: String?) : SignInResult()

class SignInFailed(val error: String) : SignInResult()

object SignInCancelled : SignInResult()
