package app.player

import app.media.PlaybackTimeline

/** Holds the current timeline of one playlist item. */
class TimelineHolder(var timeline: PlaybackTimeline)
