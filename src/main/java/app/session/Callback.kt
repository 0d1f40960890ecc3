/*
 * Two session events, each naming a window index and a period; the period id may be null, as may
 * the error.
 */
package app.session

import app.source.Entry

/** Hears what happens to a playback session of a window's period. */
interface Callback {
    fun onSessionAcquired(windowIndex: Int, periodId: Entry?, state: Int)

    fun onSessionError(windowIndex: Int, periodId: Entry?, error: Exception?)
}
