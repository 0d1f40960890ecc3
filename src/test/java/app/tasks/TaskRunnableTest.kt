/*
 * Robolectric tests run TaskRunnable, where the kind number chooses which action to take on the
 * target with the argument. The actions covered are removing a text watcher, setting the
 * status-bar appearance, deferred playlist loading, video-size and surface updates, frame
 * registration, and callback invocation. Separate tests follow a playback-info update through its
 * acknowledgement count, and a keyboard animation end through the JS events it emits. Work that a
 * kind posts to the main looper shows up only after the looper is idled.
 */
package app.tasks

import android.app.*
import android.graphics.*
import android.graphics.drawable.*
import android.net.*
import android.os.*
import android.telephony.PhoneNumberFormattingTextWatcher
import android.view.Surface
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
import android.widget.*
import androidx.core.view.r0_2
import app.commands.*
import app.config.*
import app.events.*
import app.keyboard.*
import app.loader.*
import app.media.*
import app.player.*
import app.render.ListenerHolder
import app.requests.*
import app.sessions.*
import app.statusbar.*
import app.surface.*
import app.tasks3.*
import com.facebook.react.bridge.*
import com.facebook.react.uimanager.*
import java.io.*
import org.junit.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.runner.*
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TaskRunnableTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * The runnable runs synchronously on the test thread.
     */
    private fun run(kind: Int, target: Any?, argument: Any?) = TaskRunnable(kind, target, argument).run()

    @Test
    fun eachKindRunsOnRealTargets() {
        val edit = EditText(app)
        val watcher = PhoneNumberFormattingTextWatcher()
        edit.addTextChangedListener(watcher)
        // A null target is tolerated, and with the real watcher kind 7 detaches it from the field.
        run(7, null, edit)
        run(7, watcher, edit)
        assertFalse(watcher in shadowOf(edit).watchers)

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val bars = activity.window.insetsController!!
        // "dark-content" sets the light-status-bars appearance bit and "light-content" clears it.
        run(16, ToolbarHolder(activity), "dark-content")
        assertEquals(APPEARANCE_LIGHT_STATUS_BARS, bars.systemBarsAppearance and APPEARANCE_LIGHT_STATUS_BARS)
        run(16, ToolbarHolder(activity), "light-content")
        assertEquals(0, bars.systemBarsAppearance and APPEARANCE_LIGHT_STATUS_BARS)

        // Kind 17 defers the load to kind 19.
        val uri = Uri.fromFile(File(app.cacheDir, "list").apply { writeText("#EXTM3U") })
        val tracker = PlaylistTracker()
        val loader = LoaderState(app, uri)
        tracker.tracker.loaders[uri] = loader
        run(17, RequestHolder(TaskRunnerConfig(tracker)), RequestInfo(uri))
        // The load is only marked pending until the main looper runs it, after which the file's
        // bytes are in data.
        assertTrue(loader.loadPending)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(loader.loadPending)
        assertEquals("#EXTM3U", String(loader.data!!))

        val p = PlayerHolder()
        val sizes = mutableListOf<Any?>()
        p.listeners.listeners += { id, _ -> sizes += id to p.videoSize }
        val size = VideoDimensions(640, 360)
        // Kind 26 stores the size on the player before notifying, so the listener for event 25
        // already sees the new size.
        run(26, ListenerHolder(p.callbacks), size)
        assertEquals(listOf(25 to size), sizes)

        val oldSurface = Surface(SurfaceTexture(1))
        val holder = SurfaceHolder().apply { surface = oldSurface; surfaceTexture = SurfaceTexture(2) }
        val q = PlayerHolder()
        holder.listeners += listOf(p.callbacks, q.callbacks)
        val texture = SurfaceTexture(3)
        // Kind 28 adopts the new texture and gives the same new surface to every listener. It also
        // releases the surface it replaces.
        run(28, holder, texture)
        assertSame(texture, holder.surfaceTexture)
        assertEquals(listOf(holder.surface, holder.surface), listOf(p.surface, q.surface))
        assertFalse(oldSurface.isValid)

        val drawable = ColorDrawable()
        val got = mutableListOf<Any>()
        // Kind 99 calls the target as a function with the argument.
        run(99, { d: Any -> got += d }, drawable)
        assertEquals(listOf(drawable), got)

        val frames = FrameHolder(SessionManager(Looper.getMainLooper()).apply { activeCount = 1 }, p)
        // With one active session, kind 15 registers the frame holder in the manager's references.
        run(15, frames, TrackFormat())
        assertEquals(setOf(frames), frames.manager.references)
    }

    @Test
    fun playbackInfoAppliesOnTheLastAcknowledgement() {
        val a = PlaybackTimeline(mapOf("a" to 500_000L))
        val b = PlaybackTimeline(mapOf("b" to 0L))
        val p = PlayerHolder()
        p.periods += TimelineHolder(b)
        p.periods += TimelineHolder(b)
        val sent = mutableListOf<Any?>()
        p.listeners.listeners += { id, e -> sent += id to (e as EventSenderTask).value }
        // Two acknowledgements are outstanding, so the update waits until its own count brings the
        // total to zero.
        p.pendingCount = 2
        val moved = PlaybackInfo(PlaylistTimeline(a, b), PeriodId("a"), 2_000_000)
        // The first update acknowledges one. It only records the position flag and the position 4,
        // and nothing is sent.
        run(1, p, PlayerUpdate(moved, 1, true, 4))
        assertTrue(sent.isEmpty() && p.pendingFlag && p.pendingPosition == 4)
        run(1, p, PlayerUpdate(moved, 1, false, 0))
        // The last acknowledgement sends event 0 with the info, then event 11 with 2_500_000. That
        // value is the info's position of 2_000_000 plus the 500_000 mapped for period "a".
        assertEquals(listOf(0 to moved, 11 to 2_500_000L), sent)
        // The held periods are rebuilt from the new timeline's children, a then b.
        assertEquals(listOf(a, b), p.periods.map { it.timeline })
        assertFalse(p.pendingFlag)

        // Not moved, or no pending position: no position event.
        sent.clear()
        run(1, p, PlayerUpdate(moved, 0, true, 1))
        val later = PlaybackInfo(PlaylistTimeline(b, a), PeriodId("b"), 7)
        run(1, p, PlayerUpdate(later, 0, false, 0))
        assertEquals(listOf(0 to moved, 0 to later), sent)

        // A one-child timeline against the two held periods makes the update throw, and
        // playerState keeps the last applied info.
        val fails = runCatching { run(1, p, PlayerUpdate(PlaybackInfo(PlaylistTimeline(a), PeriodId("a"), 0), 0, false, 0)) }
        assertTrue(fails.exceptionOrNull() is IllegalStateException)
        assertSame(later, p.playerState)

        p.resumeIndex = 3
        p.resumePosition = 9
        // An empty timeline resets the resume index to -1 and the resume position to 0.
        run(1, p, PlayerUpdate(PlaybackInfo(PlaybackTimeline(emptyMap()), PeriodId("a"), 0), 0, false, 0))
        assertEquals(-1 to 0L, p.resumeIndex to p.resumePosition)
    }

    @Test
    fun keyboardEndIsReportedUnlessIgnored() {
        val js = ReactApplicationContext(app)
        val ime = WindowInsets.Type.ime()
        // The keyboard is 900 high and the navigation bar is 100, so the reported height is 800.
        var insets = WindowInsets.Builder().setInsets(ime, Insets.of(0, 0, 0, 900)).setVisible(ime, true)
            .setInsets(WindowInsets.Type.navigationBars(), Insets.of(0, 0, 0, 100)).build()
        val view = object : View(app) { override fun getRootWindowInsets() = insets }.apply { id = 7 }
        val handler = KeyboardHandler(view, ThemedReactContext(js, app), 1).apply { duration = 250 }
        // Ending the animation emits keyboardDidShow, a keyboard event with progress 1 and the
        // stored duration 250, then the user-driven end for tag 7. It also resets the duration to
        // 0.
        run(8, handler, r0_2())
        assertEquals(0, handler.duration)
        val (show, event) = js.jsCalls
        assertEquals(listOf("emit", "KeyboardController::keyboardDidShow", 800.0), show.take(2) + (show[2] as Map<*, *>)["height"])
        assertEquals(listOf("receiveEvent", 1, 7, KeyboardEvent.EVENT_NAME), event.take(4))
        assertEquals(listOf(800.0, 1.0, 250), (event[4] as Map<*, *>).let { listOf(it["height"], it["progress"], it["duration"]) })
        assertEquals(listOf("emit", "onUserDrivenAnimationEnded", mapOf("tags" to listOf(7))), js.jsCalls[2].toList())

        val ignored = r0_2()
        handler.ignoredAnimations += ignored
        handler.duration = 100
        insets = WindowInsets.Builder().build()
        // Of the two runs on the ignored animation, only one adds its three calls, for six in all.
        // The one added reports a hide with height 0.
        run(8, handler, ignored)
        run(8, handler, ignored)
        assertEquals(0, handler.duration)
        assertEquals(listOf("KeyboardController::keyboardDidHide", 0.0), js.jsCalls[3].let { listOf(it[1], (it[2] as Map<*, *>)["height"]) })
        assertEquals(6, js.jsCalls.size)
    }
}
