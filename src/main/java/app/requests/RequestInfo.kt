package app.requests

import android.net.Uri

/** What a request asks for: the URI. */
class RequestInfo(val uri: Uri)
