/*
 * Matches the player's current period id against an entry. The lookup returns null early when the
 * timeline has no offset for the period's uid; otherwise it fills the caller's period from the
 * timeline, when one is given, and returns the first matching entry.
 */
package app.tracking

import app.collect.ItemList
import app.media.TimelinePeriod
import app.source.Entry
import app.tasks3.PlayerHolder

object Builder {
    /**
     * The entry, in the queue or the current one, of the period the player plays; null while its timeline
     * lacks that period. The period found is filled into [period].
     */
    @JvmStatic
    fun findPlayingPeriod(player: PlayerHolder, queue: ItemList, currentPeriod: Entry?, period: TimelinePeriod?): Entry? {
        val playing = player.playerState.periodId
        val uid = playing.uid
        val timeline = player.getCurrentTimeline()
        // Checked first, so on a miss the period is left unfilled and the entries are not
        // searched.
        if (uid !in timeline.periodOffsetsUs) return null
        // A null period skips filling; the search still runs.
        period?.let { timeline.fillPeriod(uid, it) }
        // The first element equal to the playing id is returned, cast to a nullable Entry.
        return (queue + currentPeriod).firstOrNull { it == playing } as Entry?
    }
}
