/*
 * Builds log lines as queue name, message and task name, and formats a nanosecond duration in
 * whole µs, ms or s, truncating.
 */
package billing.mutation

import concurrent.Task
import concurrent.TaskQueue
import concurrent.TaskRunner

/** Logs task runs at FINE level on TaskRunner's logger. */
object Logger {
    fun log(task: Task, queue: TaskQueue, message: String) {
        TaskRunner.logger.fine("${queue.name} $message: ${task.name}")
    }

    fun formatDuration(nanos: Long): String = when {
        // For example, 999_999 ns prints 999 µs, and 1_500_000 ns falls to the next branch as 1
        // ms.
        nanos < 1_000_000L -> "${nanos / 1_000L} µs"
        nanos < 1_000_000_000L -> "${nanos / 1_000_000L} ms"
        else -> "${nanos / 1_000_000_000L} s"
    }
}
