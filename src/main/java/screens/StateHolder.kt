/*
 * Mutable state that starts at INACTIVE; state() returns the property's current value.
 */
package screens

/** Holds a screen's activity state. */
open class StateHolder(var activityState: ActivityState = ActivityState.INACTIVE) {
    fun state(): ActivityState = activityState
}
