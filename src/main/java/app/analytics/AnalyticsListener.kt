/*
 * Analytics events arrive through these callbacks. Each carries the EventTime saying when, and for
 * which window and period, it happened; the video flag separates the video renderer from audio.
 */
package app.analytics

import app.media.TrackFormat
import app.tasks3.FormatDetails

/** Hears the events of an EventCollector. */
interface AnalyticsListener {
    fun onInputFormatChanged(eventTime: EventTime, format: TrackFormat?, details: FormatDetails?, video: Boolean)

    fun onSessionAcquired(eventTime: EventTime, state: Int)

    fun onSessionError(eventTime: EventTime, error: Exception?)

    fun onDecoderReleased(eventTime: EventTime, decoderName: String, video: Boolean)
}
