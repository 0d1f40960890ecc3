package app.util

/** The state check, under the name TaskRunnable uses: [Timers] holds it. */
typealias Checks = Timers
