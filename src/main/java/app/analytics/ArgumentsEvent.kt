/*
 * Wraps one decoder release so that a dispatcher can replay it on every AnalyticsListener; any
 * kind other than 1 reports as not video.
 */
package app.analytics

import app.util.ListenerEvent

/** A decoder released event: kind 1 for the video renderer's decoder, 3 for audio's. */
class ArgumentsEvent(val eventTime: EventTime, val decoderName: String, val kind: Int) : ListenerEvent {
    override fun invoke(listener: Any?) =
        (listener as AnalyticsListener).onDecoderReleased(eventTime, decoderName, kind == 1)
}
