package app.tasks

import android.app.Activity
import android.app.job.JobParameters
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.media.metrics.NetworkEvent
import android.media.metrics.PlaybackErrorEvent
import android.media.metrics.PlaybackMetrics
import android.media.metrics.PlaybackStateEvent
import android.media.metrics.TrackChangeEvent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.Surface
import android.view.View
import android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.analytics.EventSender
import app.bridge.callbacks.ProgressSetter
import app.config.TaskRunnerConfig
import app.core.CallbackHolder
import app.fonts.TypefaceHolder
import app.frames.FrameProcessor
import app.images.ImageLoader
import app.loader.LoaderState
import app.media.PlaybackTimeline
import app.media.TrackFormat
import app.media.VideoDimensions
import app.player.PeriodId
import app.player.PlaybackInfo
import app.render.ListenerHolder
import app.render.MediaRenderer
import app.render.RendererEvents
import app.requests.PlaylistTracker
import app.requests.RequestHolder
import app.requests.RequestInfo
import app.sessions.FrameHolder
import app.sessions.SessionManager
import app.statusbar.ToolbarHolder
import app.styles.PseudoStyle
import app.surface.SurfaceHolder
import app.tasks3.PlayerHolder
import app.source.SourceListener
import app.upstream.LoadEvent
import app.util.JavaConsumer
import com.facebook.react.bridge.ReactContext
import com.facebook.react.common.futures.SimpleSettableFuture
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import io.invertase.firebase.common.ReactNativeFirebaseEventEmitter
import io.invertase.firebase.interfaces.NativeEvent
import java.io.File
import java.util.concurrent.Callable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TaskRunnableTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun player() = PlayerHolder(app, PlaybackInfo(PlaybackTimeline(emptyMap()), PeriodId("p"), 0))

    private fun run(kind: Int, target: Any?, argument: Any?) = TaskRunnable(kind, target, argument).run()

    @Test
    fun eachKindRunsOnRealTargets() {
        val future = SimpleSettableFuture<Any>()
        run(0, future, Callable { "done" })
        assertEquals("done", future.get())

        val edit = EditText(app)
        val seen = mutableListOf<String>()
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, a: Int, b: Int, c: Int) {}
            override fun onTextChanged(s: CharSequence?, a: Int, b: Int, c: Int) {}
            override fun afterTextChanged(s: Editable) { seen += s.toString() }
        }
        edit.addTextChangedListener(watcher)
        run(7, null, edit)
        run(7, watcher, edit)
        edit.setText("x")
        assertTrue(seen.isEmpty())

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val bars = activity.window.insetsController!!
        run(16, ToolbarHolder(activity), "dark-content")
        assertEquals(APPEARANCE_LIGHT_STATUS_BARS, bars.systemBarsAppearance and APPEARANCE_LIGHT_STATUS_BARS)
        run(16, ToolbarHolder(activity), "light-content")
        assertEquals(0, bars.systemBarsAppearance and APPEARANCE_LIGHT_STATUS_BARS)

        // Kind 17 defers the load to kind 19.
        val file = File(app.cacheDir, "list.m3u8").apply { writeText("#EXTM3U") }
        val uri = Uri.fromFile(file)
        val tracker = PlaylistTracker()
        val loader = LoaderState(app, uri)
        tracker.tracker.loaders[uri] = loader
        run(17, RequestHolder(TaskRunnerConfig(tracker)), RequestInfo(uri))
        assertTrue(loader.loadPending)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(loader.loadPending)
        assertEquals("#EXTM3U", String(loader.data!!))

        val p = player()
        val sizes = mutableListOf<Any?>()
        p.listeners.listeners += { id, _ -> sizes += id to p.videoSize }
        val size = VideoDimensions(640, 360)
        run(26, ListenerHolder(p.callbacks), size)
        assertEquals(listOf(25 to size), sizes)

        val holder = SurfaceHolder()
        val oldSurface = Surface(SurfaceTexture(1))
        holder.surface = oldSurface
        holder.surfaceTexture = SurfaceTexture(2)
        val q = player()
        holder.listeners += p.callbacks
        holder.listeners += q.callbacks
        val texture = SurfaceTexture(3)
        run(28, holder, texture)
        assertSame(texture, holder.surfaceTexture)
        assertSame(holder.surface, p.surface)
        assertSame(holder.surface, q.surface)
        assertFalse(oldSurface.isValid)

        val drawable = ColorDrawable()
        var got: Any? = null
        run(99, { d: Any -> got = d }, drawable)
        assertSame(drawable, got)

        // The others run to their end.
        val sender = EventSender(app)
        run(2, sender, TrackChangeEvent.Builder(TrackChangeEvent.TRACK_TYPE_VIDEO).build())
        run(3, sender, NetworkEvent.Builder().build())
        run(4, sender, PlaybackErrorEvent.Builder().setException(Exception()).build())
        run(5, sender, PlaybackMetrics.Builder().build())
        run(6, sender, PlaybackStateEvent.Builder().build())
        run(9, ListenerHolder(p.callbacks), "decoder")
        run(27, ListenerHolder(p.callbacks), "decoder")
        run(10, TaskRunnerConfig(MediaRenderer(RendererEvents(Handler(Looper.getMainLooper())))), ProgressSetter { })
        val emitter = ReactNativeFirebaseEventEmitter()
        run(11, emitter, true)
        run(12, emitter, ReactContext(app))
        run(13, emitter, object : NativeEvent {
            override fun getEventName() = "e"
            override fun getEventBody() = com.facebook.react.bridge.Arguments.createMap()
        })
        run(14, TypefaceHolder(TextView(app)), Typeface.DEFAULT_BOLD)
        val manager = SessionManager(Looper.getMainLooper()).apply { activeCount = 1 }
        run(15, FrameHolder(manager, p), TrackFormat("video/avc"))
        run(18, ImageLoader(ImageView(app)), Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888))
        run(20, JavaConsumer<Any?> { }, 1)
        run(21, SourceListener { }, LoadEvent(uri))
        run(22, View(app), PseudoStyle(":active"))
        run(23, View(app), PseudoStyle(":active"))
        val params = JobParameters::class.java.declaredConstructors.maxBy { it.parameterCount }.let { c ->
            c.isAccessible = true
            c.newInstance(*c.parameterTypes.map { t -> when (t) { Int::class.java -> 0; Boolean::class.java -> false; else -> null } }.toTypedArray())
        } as JobParameters
        run(24, Robolectric.buildService(JobInfoSchedulerService::class.java).get(), params)
        run(25, CallbackHolder(FrameProcessor { }), size)
    }
}
