package app.events

/** A pager's event for JS: its name and the page it is about. */
class PagerEvent(val name: String, val position: Int)
