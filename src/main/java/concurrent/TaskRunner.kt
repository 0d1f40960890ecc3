/*
 * Keeps a first-in, first-out queue of ready tasks. runTask runs one task on the calling thread,
 * with that thread renamed to the task's name while the task runs.
 */
package concurrent

import java.util.concurrent.Executor
import java.util.logging.Logger

/** Runs ready tasks on workers that config's executor starts; a worker takes tasks until none is left. */
class TaskRunner(val config: Config) {
    class Config(val executor: Executor)

    val readyTasks = ArrayDeque<Task>()

    fun nextTask(): Task? = readyTasks.removeFirstOrNull()

    companion object {
        val logger: Logger = Logger.getLogger(TaskRunner::class.java.name)

        /** Runs the task with the worker thread named after it. */
        fun runTask(runner: TaskRunner, task: Task) {
            val thread = Thread.currentThread()
            val name = thread.name
            thread.name = task.name
            try {
                task.block.run()
            } finally {
                // Restored in finally, so a task that throws still leaves the worker with its old
                // name.
                thread.name = name
            }
        }
    }
}
