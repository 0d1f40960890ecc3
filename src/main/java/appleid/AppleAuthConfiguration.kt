package appleid

/** What the web sign-in asks for. */
class AppleAuthConfiguration(
    val clientId: String,
    val redirectUri: String,
    val responseType: String,
    val scope: String,
    val state: String,
    val nonce: String,
    val fullScreen: Boolean,
)
