package app.player

import app.media.PlaybackTimeline

/** The timeline of a playlist: the periods of its items' [timelines], in order. */
class PlaylistTimeline(vararg val timelines: PlaybackTimeline) :
    PlaybackTimeline(timelines.fold(emptyMap()) { all, child -> all + child.periodOffsetsUs })
