package app.media

/** One period of a timeline; its uid names it across timelines. */
class TimelinePeriod(val uid: Any?)
