package signin

import androidx.fragment.app.i0_2

/** A sign-in button's request: its configuration, the callback of the result and the fragment manager. */
class SignInState(val config: Any, val callback: Any?, val fragmentManager: i0_2)
