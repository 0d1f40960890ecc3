package app.tracking

import app.collect.ItemList
import app.media.TimelinePeriod
import app.source.Entry
import app.tasks3.PlayerCore

object Builder {
    /**
     * The entry, in the queue or the current one, of the period the player plays; null while its timeline
     * lacks that period. The period found is filled into [period].
     */
    @JvmStatic
    fun findPlayingPeriod(player: PlayerCore, queue: ItemList, currentPeriod: Entry?, period: TimelinePeriod?): Entry? {
        val uid = player.playerState.periodId.uid
        val timeline = player.getCurrentTimeline()
        if (uid !in timeline.periodOffsetsUs) return null
        period?.let { timeline.fillPeriod(uid, it) }
        return (queue + currentPeriod).firstOrNull { (it as Entry?)?.uid == uid } as Entry?
    }
}
