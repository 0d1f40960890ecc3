package app.extract

/** Where one track's samples go. */
interface TrackSink
