/*
 * Declares how an extractor gets a TrackSink for each id and type, and reports its seek points.
 */
package app.extract

/** Gives an extractor the sink of each track. */
interface TrackOutputFactory {
    fun track(id: Int, type: Int): TrackSink
    fun endTracks()
    fun onSeekMap(seekMap: SeekPoints?)
}
