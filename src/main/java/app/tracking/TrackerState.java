/*
 * Mutable flag holder; expired starts false and has no synchronisation.
 */
package app.tracking;

/** The state of a tracked session. */
public class TrackerState {
    public boolean expired;
}
