package app.tracking

import app.collect.ItemList
import app.media.TimelinePeriod
import app.source.Entry
import app.tasks3.PlayerCore

object Builder {
    /**
     * The entry, in the queue or the current one, of the period the player plays: its current period in its
     * timeline, or the given period when the timeline has none there.
     */
    @JvmStatic
    fun findPlayingPeriod(player: PlayerCore, queue: ItemList, currentPeriod: Entry?, period: TimelinePeriod?): Entry? {
        val playing = player.getCurrentTimeline().getOrNull(player.currentPeriodIndex) ?: period ?: return null
        return (queue + currentPeriod).firstOrNull { (it as Entry?)?.uid == playing.uid } as Entry?
    }
}
