package app.config

/** Holds the [value] a task works on; [apply] runs it when it is a task itself. */
class TaskRunnerConfig(val value: Any?) {
    fun apply() {
        (value as? Runnable)?.run()
    }
}
