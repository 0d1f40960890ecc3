package app.tasks2

/** An event that carries only its code. */
class IntCommand(val code: Int)
