/*
 * Runs HybridSound's player and recorder against Robolectric's shadow media player and main
 * looper, moving virtual time forward with idle. Position callbacks are expected at every
 * subscription interval, starting at 0, with a final report at the end or stop time. A stop
 * followed at once by a new start must not let ticks from the old session reach the new one.
 */
package com.jalderix.nitro.sound

import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.TimeUnit.MILLISECONDS
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class HybridSoundTest {
  private val context = RuntimeEnvironment.getApplication()
  private val sound = HybridSound(context)

  /** A 1 s 8 kHz 8-bit mono WAV, made known to the shadow player as lasting ms. */
  private fun wav(name: String = "tone.wav", ms: Int = 1000): String {
    // The buffer is a 44-byte header plus 8000 data bytes. The RIFF size counts everything after
    // its first 8 bytes, hence 8036.
    val b = ByteBuffer.allocate(8044).order(ByteOrder.LITTLE_ENDIAN).put("RIFF".toByteArray()).putInt(8036)
        .put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(8000).putInt(8000)
        .putShort(1).putShort(8).put("data".toByteArray()).putInt(8000)
    val file = File(context.cacheDir, name).apply { writeBytes(b.array()) }
    // The shadow player knows only the durations registered here, so ms alone decides how long
    // playback lasts.
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.path), ShadowMediaPlayer.MediaInfo(ms, 0))
    return file.path
  }

  private fun idle(ms: Long) = ShadowLooper.idleMainLooper(ms, MILLISECONDS)

  @Test
  fun playsAndReportsPositionsUntilTheEnd() {
    val positions = mutableListOf<Int>()
    sound.addPlayBackListener { positions += it }
    // 0.2 seconds becomes a 200 ms interval.
    assertEquals(200L, sound.setSubscriptionDuration(0.2))
    sound.startPlayer(wav())
    idle(450)
    val player = sound.player
    // After 450 ms, ticks at 0, 200 and 400 have fired. Pausing returns the 450 ms position and
    // stops further ticks.
    assertEquals(listOf(0, 200, 400), positions)
    assertEquals(450, sound.pausePlayer())
    idle(1000)
    assertEquals(3, positions.size)
    // Seeking returns the new position. Resuming from 300 runs to the 1000 ms end, where a final
    // 1000 is reported and the player is cleared.
    assertEquals(300, sound.seekToPlayer(300.0))
    sound.setVolume(0.5)
    assertEquals(0.5f, shadowOf(player).leftVolume)
    sound.resumePlayer()
    idle(1000)
    assertEquals(1000, positions.last())
    assertEquals(null, sound.player)
  }

  @Test
  fun stopsPlayingAndRecordsIntoAFile() {
    sound.startPlayer(wav())
    idle(100)
    val player = sound.player
    assertEquals(true, sound.stopPlayer())
    idle(0)
    // Stopping releases the player once the looper runs, leaving it in END and the field unset.
    assertEquals(listOf(ShadowMediaPlayer.State.END, null), listOf(shadowOf(player).state, sound.player))

    val recorded = mutableListOf<Int>()
    val path = sound.startRecorder { recorded += it }
    sound.setSubscriptionDuration(0.25)
    idle(600)
    assertEquals(path, sound.stopRecorder())
    idle(1000)
    // Recording ticks every 250 ms at 0, 250 and 500, then reports 600 at stop. The path returned
    // by start is the same one stop returns, and it exists as a file.
    assertEquals(listOf(0, 250, 500, 600), recorded)
    assertTrue(File(path).isFile)

    sound.startPlayer(wav())
    sound.startRecorder {}
    // dispose clears both the player and the recorder while both are active.
    sound.dispose()
    idle(0)
    assertEquals(listOf(null, null), listOf(sound.player, sound.recorder))
  }

  @Test
  fun aPlayStartedRightAfterAStopPlays() {
    val positions = mutableListOf<Int>()
    sound.addPlayBackListener { positions += it }
    sound.setSubscriptionDuration(0.2)
    sound.startPlayer(wav())
    idle(100)
    sound.stopPlayer()
    sound.startPlayer(wav("other.wav", 300))
    idle(1000)
    // The first play reports 0 and is stopped at 100 before its next tick. The second reports 0,
    // 200 and its 300 end, with no 100 from the first.
    assertEquals(listOf(0, 0, 200, 300), positions)
  }

  @Test
  fun aRecordingStartedRightAfterAStopReportsItsOwnTimes() {
    val first = mutableListOf<Int>()
    val second = mutableListOf<Int>()
    sound.startRecorder { first += it }
    idle(100)
    sound.stopRecorder()
    sound.startRecorder { second += it }
    sound.setSubscriptionDuration(0.2)
    idle(300)
    sound.stopRecorder()
    idle(1000)
    // The first recording ends with 100 at stop, and the second starts again from 0 instead of
    // continuing.
    assertEquals(listOf(listOf(0, 100), listOf(0, 200, 300)), listOf(first, second))
  }
}
