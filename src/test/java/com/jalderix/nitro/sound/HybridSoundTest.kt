package com.jalderix.nitro.sound

import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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

  /** A one-second 8 kHz mono WAV of silence, registered with the shadow player. */
  private fun wav(): String {
    val data = ByteArray(8000)
    val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
    header.put("RIFF".toByteArray()).putInt(36 + data.size).put("WAVEfmt ".toByteArray())
    header.putInt(16).putShort(1).putShort(1).putInt(8000).putInt(8000).putShort(1).putShort(8)
    header.put("data".toByteArray()).putInt(data.size)
    val file = File(context.cacheDir, "tone.wav").apply { writeBytes(header.array() + data) }
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.path), ShadowMediaPlayer.MediaInfo(1000, 0))
    return file.path
  }

  private fun idle(ms: Long) = ShadowLooper.idleMainLooper(ms, java.util.concurrent.TimeUnit.MILLISECONDS)

  @Test
  fun playsReportsPositionsThroughTheTimerAndEnds() {
    val positions = mutableListOf<Int>()
    sound.addPlayBackListener { positions += it }
    assertEquals(200L, sound.setSubscriptionDuration(0.2))
    sound.startPlayer(wav())
    idle(0)
    val player = sound.player
    assertTrue(player.isPlaying)
    idle(450)
    assertEquals(listOf(0, 200, 400), positions)
    assertEquals(450, sound.pausePlayer())
    idle(1000)
    assertEquals(3, positions.size)
    assertEquals(300, sound.seekToPlayer(300.0))
    assertEquals(0.5, sound.setVolume(0.5))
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
    assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).state)
    assertEquals(null, sound.player)

    val recorded = mutableListOf<Int>()
    val path = sound.startRecorder { recorded += it }
    sound.setSubscriptionDuration(0.25)
    idle(600)
    assertEquals(path, sound.stopRecorder())
    idle(1000)
    assertEquals(listOf(0, 250, 500, 600), recorded)
    assertTrue(File(path).isFile)

    sound.startPlayer(wav())
    sound.startRecorder {}
    sound.dispose()
    idle(0)
    assertEquals(null, sound.player)
    assertEquals(null, sound.recorder)
  }
}
