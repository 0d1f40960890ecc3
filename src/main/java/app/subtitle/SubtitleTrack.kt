/*
 * Pairs the output sink with a parser factory, which may be null, and an ended flag that starts
 * false.
 */
package app.subtitle

import app.extract.TrackSink

/** A text track whose samples go through a parser before reaching the output's sink. */
class SubtitleTrack(val output: TrackSink, val parserFactory: TextParserFactory?) : TrackSink {
    var ended = false
}
