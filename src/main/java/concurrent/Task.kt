package concurrent

/** A named piece of work, in a queue once scheduled. */
class Task(val name: String, val queue: TaskQueue?, val block: Runnable)
