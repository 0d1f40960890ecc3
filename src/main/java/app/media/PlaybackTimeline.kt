/*
 * Maps period uids to window offsets; fillPeriod fills a TimelinePeriod the caller supplies
 * instead of creating one.
 */
package app.media

/** A timeline of periods: each period uid maps to the period's offset from its window start. */
open class PlaybackTimeline(val periodOffsetsUs: Map<Any, Long>) {
    fun isEmpty(): Boolean = periodOffsetsUs.isEmpty()

    /** Fills [period] with the period of [uid]; a uid not in this timeline throws. */
    fun fillPeriod(uid: Any, period: TimelinePeriod): TimelinePeriod {
        period.uid = uid
        // getValue throws NoSuchElementException for an unknown uid, which is why QueueTracker
        // checks membership first.
        period.offsetUs = periodOffsetsUs.getValue(uid)
        return period
    }
}
