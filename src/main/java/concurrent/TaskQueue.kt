package concurrent

/** A named queue of tasks on a runner. */
class TaskQueue(val runner: TaskRunner, val name: String)
