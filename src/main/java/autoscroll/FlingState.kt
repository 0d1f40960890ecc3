/*
 * progressAt uses the ramp-up branch until stopTime is set and reached, then the ramp-down branch;
 * both clamp their fraction to 0..1.
 */
package autoscroll

/**
 * Progress of an auto-scroll: it rises to 0.5 over rampUpDuration after startTime, where speed
 * peaks, and from 0.5 by stopValue over rampDownDuration after stopTime (-1 while unstopped).
 */
class FlingState(val velocity: Float, val rampUpDuration: Int, val rampDownDuration: Int) {
    var startTime = 0L
    var stopTime = -1L
    var lastTime = 0L
    var stopValue = 0f

    fun progressAt(time: Long): Float {
        if (stopTime < 0 || time < stopTime) {
            // For example, startTime 0, rampUpDuration 500 and time 250 give 0.5 * 0.5 = 0.25;
            // times before startTime clamp to 0.
            return 0.5f * ((time - startTime).toFloat() / rampUpDuration).coerceIn(0f, 1f)
        }
        // For example, stopValue 0.5, rampDownDuration 500 and 250 ms after stopTime give 0.5 +
        // 0.5 * 0.5 = 0.75.
        return 0.5f + stopValue * ((time - stopTime).toFloat() / rampDownDuration).coerceIn(0f, 1f)
    }
}
