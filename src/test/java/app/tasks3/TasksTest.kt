/*
 * Drives ActionRunnable and TaskDispatcher, which pick an action by an integer tag and apply it to
 * up to three arguments, and checks what each tag does to real collaborators. The rec helper
 * builds dynamic proxies that log every call into calls. The log holds the method name when the
 * first argument is not an EventTime, and otherwise the window index and period id followed by the
 * remaining arguments. The analytics collector is given such a proxy listener, so events raised by
 * tagged runnables land in calls in order and are compared with expected lists.
 */
package app.tasks3

import android.app.Activity
import android.app.Instrumentation.ActivityResult
import android.content.IntentSender
import android.graphics.Rect
import android.util.Pair
import android.view.*
import android.widget.*
import androidx.fragment.app.*
import app.activity.Registry
import app.adload.LoadCallback
import app.analytics.*
import app.collect.PagerState
import app.contract.ResultWrapper
import app.dispatch.TaggedRunnable
import app.events.PagerEvent
import app.media.*
import app.messages.MessageRelay
import app.pager.PagerViewManagerHelper
import app.registration.Callback
import app.player.PlaybackInfo
import app.result.CallbackEntry
import app.session.EntryHolder
import app.source.Entry
import app.util.*
import app.video.SurfaceHolder
import com.applovin.impl.*
import com.applovin.impl.adview.a_2
import com.applovin.impl.mediation.ads.*
import com.applovin.impl.sdk.k
import com.applovin.impl.sdk.network.*
import com.applovin.mediation.*
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.applovin.sdk.AppLovinPostbackListener
import com.brentvatne.react.VideoManagerModule
import com.facebook.appevents.iap.InAppPurchaseUtils.BillingClientVersion
import com.facebook.bolts.*
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.jstasks.*
import com.facebook.react.modules.toast.ToastModule
import com.facebook.react.uimanager.ThemedReactContext
import com.swmansion.reanimated.nativeProxy.PseudoSelectorCallback
import com.swmansion.reanimated.pseudoSelectors.PseudoSelectorManager
import java.lang.reflect.Proxy
import java.util.concurrent.*
import kotlin.jvm.internal.Ref
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class TasksTest {
    val app = RuntimeEnvironment.getApplication()
    // Shared log of proxy calls and callbacks. Tests compare it by position, so the order of runs
    // within a test matters.
    val calls = ArrayList<Any?>()
    val player = PlayerHolder()
    // Registering a recording listener up front means every event the collector sends to its
    // listeners is appended to calls.
    val collector = player.analyticsCollector.apply { listeners.add(ListenerHolder(rec(AnalyticsListener::class.java))) }
    // Packs arguments into an array so the table in otherTagsRun reads as rows.
    fun l(vararg a: Any?) = a

    fun <T> rec(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, a ->
        val time = a?.get(0) as? EventTime
        calls.add(if (time == null) m.name else listOf(time.windowIndex, time.periodId) + a.drop(1)); null })

    @Test
    fun actionRunnableTags() {
        val y = Entry("y")
        val z = Entry("y", 0)
        // The timeline holds x at 0 and y at 5, and the playing entry is z, which shares y's id
        // but is built with an extra 0.
        player.playerState = PlaybackInfo(PlaybackTimeline(mapOf("x" to 0L, "y" to 5L)), z, 0)
        val builder = PagerState().apply { add(y); add(z) }
        // Tag 0 copies the builder's queue and the playing entry into the collector's queue
        // tracker. Clearing the builder afterwards shows the tracker kept its own copy.
        ActionRunnable(FragmentHost(collector), builder, z, 0).run()
        builder.clear()
        val tracker = collector.queueTracker
        assertEquals(listOf(listOf(y, z), y, z, z), listOf(tracker.queue, tracker.currentPeriod, tracker.readingPeriod, tracker.playingPeriod))
        // Both entries map to offset 5 because they share the id y, whose timeline position is 5.
        assertEquals(mapOf(y to 5L, z to 5L), tracker.timelines.mapValues { it.value.offsetUs })

        val error = Exception("e")
        val a = Pair(2, Entry("a"))
        val b = EntryHolder(3, Entry("b"))
        val sources = ResultHolder(ResultHolder.SourceList(collector))
        // Tags 1 and 3 report an error, and TaskDispatcher tags 0 and 3 report an int. Each
        // targets either a Pair of window index and entry or an EntryHolder. Every report appears
        // in calls as window index, period id and the extra value, for example 2, a, error.
        ActionRunnable(sources, a, error, 1).run()
        ActionRunnable(b, collector, error, 3).run()
        TaskDispatcher(sources, 7, a, 0).run()
        TaskDispatcher(b, 9, collector, 3).run()
        val format = TrackFormat()
        val details = FormatDetails()
        // Tag 2 stores the format as the audio format and tag 7 as the video format. Both events
        // carry window -1 and the playing entry z, and end with a flag that is false for audio and
        // true for video.
        ActionRunnable(player, format, details, 2).run()
        assertSame(format, player.audioFormat)
        assertNull(player.videoFormat)
        ActionRunnable(player, format, details, 7).run()
        assertSame(format, player.videoFormat)
        assertEquals(listOf(listOf(2, a.second, error), listOf(3, b.periodId, error), listOf(2, a.second, 7),
            listOf(3, b.periodId, 9), listOf(-1, z, format, details, false), listOf(-1, z, format, details, true)), calls)

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val container = FrameLayout(activity)
        val child = View(activity)
        container.addView(child)
        // startViewTransition keeps the removed child attached. After tag 8 the child has no
        // parent and the operation is completed, so the tag ends the pending transition and then
        // signals the operation.
        container.startViewTransition(child)
        container.removeView(child)
        val operation = G0_2(Fragment())
        ActionRunnable(container, child, f_2(operation), 8).run()
        assertNull(child.parent)
        assertTrue(operation.completed)

        val surface = SurfaceView(activity)
        activity.setContentView(surface)
        // Tag 4 leads to the callback inside the TaggedRunnable being invoked, which appends 4 to
        // calls.
        ActionRunnable(SurfaceHolder(), surface, TaggedRunnable(Callback { calls.add(4) }, 16), 4).run()
        assertEquals(4, calls.last())
    }

    @Test
    fun otherTagsRun() {
        val post = rec(AppLovinPostbackListener::class.java)
        val loaded = rec(LoadCallback::class.java)
        val view = View(app)
        val ad = com.applovin.impl.sdk.ad.b_2()
        val context = ReactApplicationContext(app)
        // Each row is a receiver followed by two arguments. The tag is the row index plus 5 for
        // the first two rows and plus 7 after that, giving 5, 6, then 9 through 29. Apart from the
        // pager row, the rows only have to run without throwing.
        listOf(
            l(PagerViewManagerHelper(1), ThemedReactContext(context, app), PagerEvent("page", 2)),
            l(PseudoSelectorManager(), view, rec(PseudoSelectorCallback::class.java)),
            l(G0_2(Fragment()), G0_2(Fragment()), p_2()), l(null, view, Rect()),
            l(a1_2(), ad, loaded), l(a1_2(), listOf(1), loaded),
            l(a_2(), "k", "v"), l(d5_2(), r4_2(), rec(q4_2.a_2::class.java)),
            l(g4(), Executor { it.run() }, rec(g4.b_2::class.java)), l(rec(MaxAdReviewListener::class.java), "id", null),
            l(MaxAdViewImpl(), rec(com.applovin.impl.mediation.ads.a_2.a_3::class.java), h_2()),
            l(MaxFullscreenAdImpl.b_2(rec(MaxAdListener::class.java)), "unit", null),
            l(r1_2(), com.applovin.impl.b_2(), g4()), l(s3_2(), "n", Runnable {}), l(s3_2(), view, listOf(1)),
            l(com.applovin.impl.sdk.network.b_2(), d_2("u"), post),
            l(k(), null, ImageView(app)), l(com.applovin.impl.u0_2(), q0_2(), null),
            l(k(), "id", ad), l(y7(), e_2("u"), post), l(z1_2(), rec(y1_2::class.java), listOf(1)),
            l(Ref.ObjectRef<Any>(), BillingClientVersion.V1, app),
            l(CancellationToken(), TaskCompletionSource<Any?>(), Callable { 5 })
        ).forEachIndexed { i, t -> ActionRunnable(t[0], t[1], t[2], if (i < 2) i + 5 else i + 7).run() }
        // The pager row emits one JS event named page, carrying target 1 and position 2.
        assertEquals(listOf("emit", "page", mapOf("target" to 1, "position" to 2)), context.jsCalls.single().toList())
        // These dispatcher tags for headless tasks, toasts, the ad placer and the video module are
        // checked only for running to completion.
        TaskDispatcher(HeadlessJsTaskContext(), 3, HeadlessJsTaskConfig(), 1).run()
        TaskDispatcher(ToastModule(context), 0, "hi", 2).run()
        TaskDispatcher(MaxAdPlacer(), 2, listOf(1), 5).run()
        TaskDispatcher(VideoManagerModule(context), 5, { _: Any? -> }, 8).run()
    }

    @Test
    fun relayAndRegistryRules() {
        // Tag 4 hands what and obj to the relay, which makes 4 and m the first entry in calls.
        TaskDispatcher(MessageRelay { what, obj -> calls.add(listOf(what, obj)) }, 4, "m", 4).run()
        val reg = Registry()
        reg.keysByRequestCode.putAll(mapOf(1 to "on", 2 to "off"))
        reg.callbacksByKey["on"] = CallbackEntry { calls.add(it) }
        reg.launchedKeys.add("on")
        reg.pendingResults["off"] = ActivityResult(0, null)
        // Tag 6 delivers results by request code. Code 1 maps to on, which has a callback and was
        // launched, so r reaches the callback, and the repeated result for 1 is never logged. Code
        // 2 maps to off, which has no callback, so p is stored as a parsed result and off's
        // pending result is dropped. Code 3 has no key and changes nothing.
        for ((code, value) in listOf(1 to "r", 1 to "again", 2 to "p", 3 to "x")) TaskDispatcher(reg, code, ResultWrapper(value), 6).run()
        assertEquals(mapOf("off" to "p"), reg.parsedResults)
        assertTrue(reg.pendingResults.isEmpty())

        val error = IntentSender.SendIntentException("no")
        reg.launchedKeys.add("on")
        // Tag 7 turns the send failure into a cancelled result with code 0, carrying the exception
        // as an extra, and delivers it to on's callback.
        TaskDispatcher(reg, 1, error, 7).run()
        val cancelled = calls[2] as ActivityResult
        assertEquals(listOf(listOf(4, "m"), "r", 0, error), listOf(calls[0], calls[1], cancelled.resultCode, cancelled.resultData.getSerializableExtra(
            "androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION")))
    }

    @Test
    fun listenerSetFlagsPendingAndSkipsReleased() {
        val live = ListenerHolder("live")
        val gone = ListenerHolder("gone").apply { released = true }
        val set = CopyOnWriteArraySet(listOf(live, gone))
        // Tag 9 invokes the event on each listener that is not released and adds the flag to its
        // builder. Flag -1 adds nothing but still marks the listener pending, while the released
        // listener stays untouched.
        for (flag in listOf(5, -1)) TaskDispatcher(set, flag, ListenerEvent { calls.add(it) }, 9).run()
        assertEquals(listOf("live", "live"), calls)
        assertEquals(listOf(setOf(5), true, false, setOf<Int>()), listOf(live.flagsBuilder, live.pending, gone.pending, gone.flagsBuilder))
    }
}
