/*
 * Exercises MixedHelper through its different constructors under Robolectric. It is tested as a
 * track-output wrapper that swaps in a cached subtitle track, as a source of bandwidth meters and
 * rotation matrices, as a cache editor that commits only fully written entries, and as the holder
 * of an audio-noisy receiver. Each test builds the helper, drives it with plain calls or a
 * broadcast, then checks the state it left on the collaborators it was given.
 */
package app.tasks3

import android.content.*
import android.media.AudioManager
import android.os.Looper
import app.cache.*
import app.extract.*
import app.streams.DiscardingSink
import app.subtitle.SubtitleTrack
import app.util.HandlerFactory
import com.facebook.react.bridge.ReactApplicationContext
import java.io.File
import java.nio.file.Files
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MixedHelperTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun subtitleTracksTimeoutsAndRotation() {
        val output = object : TrackOutputFactory {
            var ended = 0
            override fun track(id: Int, type: Int) = object : TrackSink {}
            override fun endTracks() { ended++ }
            override fun onSeekMap(seekMap: SeekPoints?) = Unit
        }
        val helper = MixedHelper(output, null)
        // Type 3 yields a SubtitleTrack, and asking again with the same id returns that same
        // instance, while type 1 goes to the wrapped factory's own track.
        val text = helper.track(1, 3) as SubtitleTrack
        assertSame(text, helper.track(1, 3))
        assertFalse(helper.track(2, 1) is SubtitleTrack)
        // Ending tracks is forwarded exactly once to the wrapped output and also marks the cached
        // subtitle track as ended.
        helper.endTracks()
        assertTrue(output.ended == 1 && text.ended)

        val meter = MixedHelper(ReactApplicationContext(context)).createBandwidthMeter(5L)
        // The meter is seeded with the given initial estimate in all eight slots, so 5 appears
        // eight times.
        assertEquals(List(8) { 5L }, meter.estimates.values.toList())

        val m = FloatArray(16)
        // The result is a rotation about the y axis normalised from the input's third column. With
        // 3 and 4 the length is 5, giving cosine 0.8 and sine 0.6 at indices 0, 2, 8 and 10, and 1
        // on the y diagonal.
        MixedHelper.buildRotationMatrix(m, FloatArray(16).apply { this[8] = 3f; this[10] = 4f })
        assertEquals(listOf(0.8f, 0.6f, 1f, -0.6f, 0.8f), listOf(m[0], m[2], m[5], m[8], m[10]))
    }

    @Test
    fun cacheEditorRules() {
        val dir = Files.createTempDirectory("cache").toFile()
        val cache = DiskCache(false)
        val entry = CacheEntry(listOf(File(dir, "a"), File(dir, "b")), listOf(File(dir, "x/a.tmp"), File(dir, "b.tmp")))
        // Writes two bytes through the sink for one slot and closes it, which is what counts that
        // slot as written.
        fun put(editor: MixedHelper, index: Int) = (editor.openEntryFile(index) as GuardedSink).run { write("hi".toByteArray(), 0, 2); close() }
        val partial = MixedHelper(cache, entry).also { entry.currentEditor = it }
        put(partial, 0)
        // Committing with only slot 0 written discards the entry. Nothing becomes readable, and
        // both the final and temporary files for slot 0 are gone.
        partial.releaseAndCommit()
        assertFalse(entry.readable || File(dir, "a").exists() || File(dir, "x/a.tmp").exists())
        val editor = MixedHelper(cache, entry).also { entry.currentEditor = it }
        put(editor, 0)
        put(editor, 1)
        // With every slot written, the commit moves the data into the final files, makes the entry
        // readable and detaches the editor, so releasing that editor again throws.
        editor.releaseAndCommit()
        assertEquals("hi", File(dir, "b").readText())
        assertTrue(entry.readable && entry.currentEditor == null)
        assertThrows(IllegalStateException::class.java) { editor.release() }

        // The temporary path lies under a, which now exists as a regular file. Opening this slot
        // therefore yields a sink that discards writes instead of failing.
        val blocked = CacheEntry(listOf(File(dir, "c")), listOf(File(File(dir, "a"), "c.tmp")))
        val second = MixedHelper(cache, blocked).also { blocked.currentEditor = it }
        assertTrue(second.openEntryFile(0) is DiscardingSink)
        second.release()
        // Releasing without a commit still clears the entry's editor.
        assertNull(blocked.currentEditor)
    }

    @Test
    fun noisyReceiverPausesAndUnsubscribesOnce() {
        val player = PlayerHolder(context)
        val looper = Looper.getMainLooper()
        val helper = MixedHelper(context, looper, null, player.callbacks, HandlerFactory())
        // arg2 holds the receiver built by this constructor; registering it here is what lets the
        // broadcast reach it.
        val receiver = helper.arg2 as ReceiverHolder
        context.registerReceiver(receiver, IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY))
        helper.released = true
        // Delivery happens on the main looper, so idling it runs the receiver, which leaves
        // playWhenReady false with reason 3.
        context.sendBroadcast(Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY))
        shadowOf(looper).idle()
        assertTrue(!player.playWhenReady && player.playWhenReadyReason == 3)
        helper.unsubscribe()
        // A second unsubscribe must be harmless. Afterwards released is reset to false and the
        // receiver is no longer registered.
        helper.unsubscribe()
        shadowOf(looper).idle()
        assertFalse(helper.released)
        assertTrue(shadowOf(context).registeredReceivers.none { it.broadcastReceiver === receiver })
    }
}
