/*
 * Links a result holder to its source list, which keeps the session callback as its analytics
 * collector.
 */
package app.tasks3

import app.session.Callback

/** Forwards the session events of a source list's sources to the list's collector. */
class ResultHolder(val sourceList: SourceList) {
    class SourceList(val analyticsCollector: Callback)
}
