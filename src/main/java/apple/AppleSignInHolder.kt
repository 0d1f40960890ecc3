package apple

/** A pending Apple sign-in: the promise JavaScript waits on and the module that started it. */
class AppleSignInHolder(val promise: Any?, val module: Any?)
