package app.tasks2

import java.util.function.IntConsumer

/** An event that hands its code to each listener. */
class IntCommand(val code: Int) {
    fun invoke(listener: IntConsumer) = listener.accept(code)
}
