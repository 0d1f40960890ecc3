/*
 * Mutable, so one instance can be filled again by fillPeriod.
 */
package app.media

/** One period of a timeline; its uid names it across timelines, [offsetUs] places it in its window. */
class TimelinePeriod(var uid: Any? = null) {
    var offsetUs = 0L
}
