package app.wrappers;

/** Holds a value that tasks read; apply() runs it when the value is itself a task. */
public class TaskRunnerConfig {
    public Object value;

    public TaskRunnerConfig(Object value) {
        this.value = value;
    }

    public void apply() {
        if (value instanceof Runnable) ((Runnable) value).run();
    }
}
