package concurrent

/** A named piece of work, in a queue once scheduled. */
class Task2(val name: String, val queue: TaskQueue?, val block: Runnable)
