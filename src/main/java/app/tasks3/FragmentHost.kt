package app.tasks3

import app.analytics.EventCollector

/** The queue of media periods; its collector hears of each change to it. */
class FragmentHost(val collector: EventCollector)
