/*
 * Single-method interface, so a Kotlin lambda can serve as the listener of load events.
 */
package app.source

import app.upstream.LoadEvent

/** Told of each load request a media source makes. */
fun interface SourceListener {
    fun onRequest(request: LoadEvent)
}
