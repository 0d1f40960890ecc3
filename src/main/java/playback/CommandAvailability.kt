/*
 * Lets callers ask, by integer command code, whether the player accepts that command at this
 * moment.
 */
package playback

/** A player that tells which commands it accepts now. */
interface CommandAvailability {
    fun isCommandAvailable(command: Int): Boolean
}
