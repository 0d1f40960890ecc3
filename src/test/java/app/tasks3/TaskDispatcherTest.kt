package app.tasks3

import android.app.Instrumentation.ActivityResult
import android.content.IntentSender
import android.util.Pair
import app.activity.Registry
import app.analytics.AnalyticsListener
import app.analytics.EventCollector
import app.analytics.EventTime
import app.contract.ResultWrapper
import app.media.TrackFormat
import app.messages.MessageRelay
import app.result.CallbackEntry
import app.session.EntryHolder
import app.source.Entry
import app.util.ListenerEvent
import app.util.ListenerHolder
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.brentvatne.react.VideoManagerModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.jstasks.HeadlessJsTaskConfig
import com.facebook.react.jstasks.HeadlessJsTaskContext
import com.facebook.react.modules.toast.ToastModule
import java.util.concurrent.CopyOnWriteArraySet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Records what an EventCollector sends. */
class RecordingListener : AnalyticsListener {
    val events = ArrayList<List<Any?>>()
    override fun onInputFormatChanged(eventTime: EventTime, format: TrackFormat?, details: FormatDetails?, video: Boolean) {
        events.add(listOf(eventTime.periodId, format, details, video))
    }
    override fun onSessionAcquired(eventTime: EventTime, state: Int) {
        events.add(listOf(eventTime.windowIndex, eventTime.periodId, state))
    }
    override fun onSessionError(eventTime: EventTime, error: Exception?) {
        events.add(listOf(eventTime.windowIndex, eventTime.periodId, error))
    }
    override fun onDecoderReleased(eventTime: EventTime, decoderName: String, video: Boolean) {
        events.add(listOf(decoderName, video))
    }
}

@RunWith(RobolectricTestRunner::class)
class TaskDispatcherTest {
    @Test
    fun sessionRelayAndOtherTagsRun() {
        val collector = EventCollector()
        val listener = RecordingListener()
        collector.listeners.add(ListenerHolder(listener))
        TaskDispatcher(ResultHolder(ResultHolder.SourceList(collector)), 7, Pair(2, Entry("a")), 0).run()
        TaskDispatcher(EntryHolder(1, Entry("b")), 9, collector, 3).run()
        assertEquals(listOf(listOf(2, Entry("a"), 7), listOf(1, Entry("b"), 9)), listener.events)

        val got = ArrayList<Any?>()
        TaskDispatcher(MessageRelay { what, obj -> got.add(what); got.add(obj) }, 4, "m", 4).run()
        assertEquals(listOf(4, "m"), got)

        val context = ReactApplicationContext(RuntimeEnvironment.getApplication())
        TaskDispatcher(HeadlessJsTaskContext(), 3, HeadlessJsTaskConfig(), 1).run()
        TaskDispatcher(ToastModule(context), 0, "hi", 2).run()
        TaskDispatcher(MaxAdPlacer(), 2, listOf<Any>(), 5).run()
        TaskDispatcher(VideoManagerModule(context), 5, { v: Any? -> got.add(v) }, 8).run()
        assertEquals(3, got.size)
    }

    @Test
    fun registryDeliversOnceParksOrIgnores() {
        val registry = Registry()
        val results = ArrayList<Any?>()
        registry.keysByRequestCode[1] = "launched"
        registry.callbacksByKey["launched"] = CallbackEntry { results.add(it) }
        registry.launchedKeys.add("launched")
        TaskDispatcher(registry, 1, ResultWrapper("r"), 6).run()
        TaskDispatcher(registry, 1, ResultWrapper("again"), 6).run()
        assertEquals(listOf<Any?>("r"), results)

        registry.keysByRequestCode[2] = "stopped"
        registry.pendingResults["stopped"] = ActivityResult(0, null)
        TaskDispatcher(registry, 2, ResultWrapper("p"), 6).run()
        assertEquals("p", registry.parsedResults["stopped"])
        assertFalse(registry.pendingResults.containsKey("stopped"))
        TaskDispatcher(registry, 3, ResultWrapper("x"), 6).run()
        assertEquals(1, registry.parsedResults.size)

        val error = IntentSender.SendIntentException("no")
        registry.launchedKeys.add("launched")
        TaskDispatcher(registry, 1, error, 7).run()
        val cancelled = results[1] as ActivityResult
        assertEquals(0, cancelled.resultCode)
        assertEquals(error, cancelled.resultData.getSerializableExtra(
            "androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION"))
    }

    @Test
    fun listenerSetFlagsPendingAndSkipsReleased() {
        val invoked = ArrayList<Any?>()
        val live = ListenerHolder("live")
        val released = ListenerHolder("gone").apply { this.released = true }
        val set = CopyOnWriteArraySet(listOf(live, released))
        TaskDispatcher(set, 5, ListenerEvent { invoked.add(it) }, 9).run()
        TaskDispatcher(set, -1, ListenerEvent { invoked.add(it) }, 9).run()
        assertEquals(listOf<Any?>("live", "live"), invoked)
        assertEquals(setOf(5), live.flagsBuilder)
        assertTrue(live.pending)
        assertFalse(released.pending)
        assertTrue(released.flagsBuilder.isEmpty())
    }
}
