package app.tracking;

import app.wrappers.TaskRunnerConfig;

/** Counts the time a session has run; stateHolder holds its TrackerState. */
public class Tracker {
    public long elapsedMs;
    public final TaskRunnerConfig stateHolder;

    public Tracker(TrackerState state) {
        stateHolder = new TaskRunnerConfig(state);
    }
}
