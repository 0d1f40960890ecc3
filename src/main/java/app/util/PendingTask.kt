/*
 * Binds target and value at construction and passes that value when run; run does not read kind.
 */
package app.util

import java.util.function.Consumer

/** Delivers value to target when run; kind tells the deliveries of one target apart. */
class PendingTask(val target: Consumer<Any?>, val value: Any?, val kind: Int) : Runnable {
    override fun run() = target.accept(value)
}
