package app.media

/** A period of a timeline, as [PlaybackTimeline.fillPeriod] fills it. */
class TimelinePeriod {
    var uid: Any? = null
    var offsetUs = 0L
}
