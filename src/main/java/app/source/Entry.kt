package app.source

import app.player.PeriodId

/** Names one period of a media source: the player's period id. */
typealias Entry = PeriodId
