/*
 * Bundles the timeline, the period and the position in it; as a data class, PeriodId compares by
 * uid and index.
 */
package app.player

import app.media.PlaybackTimeline

/** What the player plays: its timeline, the playing period and the position in that period. */
class PlaybackInfo(val timeline: PlaybackTimeline, val periodId: PeriodId, val positionUs: Long)

/** Names a period by uid; a secondary period (one inserted into another) has an index >= 0. */
data class PeriodId(val uid: Any, val secondaryIndex: Int = -1) {
    /**
     * PeriodId(uid) has index -1 and is primary; PeriodId(uid, 0) is secondary.
     */
    fun isSecondary(): Boolean = secondaryIndex >= 0
}
