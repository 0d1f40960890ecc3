package app.pager

/** The pager view that events are dispatched for. */
class PagerViewManagerHelper(val viewId: Int)
