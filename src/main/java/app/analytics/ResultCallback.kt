/*
 * Packages an input format change so it can be replayed on each AnalyticsListener; kind 0 sets the
 * video flag, and every other kind sets it false.
 */
package app.analytics

import app.media.TrackFormat
import app.tasks3.FormatDetails
import app.util.ListenerEvent

/** A new input format event: kind 0 for the video renderer, 1 for audio. */
class ResultCallback(val eventTime: EventTime, val format: TrackFormat?, val details: FormatDetails?, val kind: Int) :
    ListenerEvent {
    override fun invoke(listener: Any?) =
        (listener as AnalyticsListener).onInputFormatChanged(eventTime, format, details, kind == 0)
}
