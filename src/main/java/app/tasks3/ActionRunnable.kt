/*
 * Bundles a tag and three untyped arguments into one Runnable so that a single class can stand in
 * for many different deferred calls. When run executes, it casts arg1..arg3 to whatever the chosen
 * branch expects. Some branches do their work inline: queue tracking, format analytics, surface
 * syncing and fragment view cleanup. The rest pass the three values straight on to a static
 * helper. Each tag must be paired with arguments of the matching types, because a mismatch only
 * fails once run executes, as a ClassCastException or a null assertion.
 */
package app.tasks3

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.util.Pair
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.B0_2
import androidx.fragment.app.G0_2
import androidx.fragment.app.f_2
import androidx.fragment.app.p_2
import com.applovin.impl.a1_2
import com.applovin.impl.d5_2
import com.applovin.impl.g4
import com.applovin.impl.l2_2
import com.applovin.impl.mediation.ads.MaxAdViewImpl
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.q4_2
import com.applovin.impl.r1_2
import com.applovin.impl.r4_2
import com.applovin.impl.s3_2
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.x6
import com.applovin.impl.y1_2
import com.applovin.impl.y7
import com.applovin.impl.z1_2
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdReviewListener
import com.applovin.mediation.MaxError
import com.applovin.sdk.AppLovinPostbackListener
import com.facebook.appevents.iap.InAppPurchaseAutoLogger
import com.facebook.appevents.iap.InAppPurchaseUtils
import com.facebook.bolts.CancellationToken
import com.facebook.bolts.Task
import com.facebook.bolts.TaskCompletionSource
import com.facebook.react.uimanager.ThemedReactContext
import com.reactnativepagerview.PagerViewViewManager
import com.swmansion.reanimated.nativeProxy.PseudoSelectorCallback
import com.swmansion.reanimated.pseudoSelectors.PseudoSelectorManager
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import kotlin.jvm.internal.Ref
import app.adload.LoadCallback
import app.analytics.EventCollector
import app.analytics.ResultCallback
import app.callbacks.ListenerC
import app.collect.ItemList
import app.collect.PagerState
import app.events.PagerEvent
import app.graphics.Threads
import app.media.TrackFormat
import app.pager.PagerViewManagerHelper
import app.dispatch.TaggedRunnable
import app.session.Callback
import app.session.EntryHolder
import app.source.Entry
import app.tracking.Builder
import app.util.Checks
import app.video.SurfaceHolder
import app.tasks3.PlayerHolder
import app.tasks2.Surfaces
import app.tasks2.SyncGroups

// Runs one of several deferred actions; tag selects the action and arg1..arg3 hold its inputs.
public class ActionRunnable : Runnable {
    /**
     * Selects the branch in run; tags 0 to 28 have their own branches, and every other value falls
     * through to the final Task.Companion.a call.
     */
    public val tag: Int
    /**
     * The arguments are stored without a type and cast only in run, so the meaning of each slot
     * changes from one tag to the next.
     */
    public val arg1: Any?
    public val arg2: Any?
    public val arg3: Any?


    public constructor(arg1: Any?, arg2: Any?, arg3: Any?, tag: Int) {
        // The tag is the last constructor parameter, after the three arguments, so call sites
        // build instances as (a, b, c, tag).
        this.tag = tag
        this.arg1 = arg1
        this.arg2 = arg2
        this.arg3 = arg3
    }

    /**
     * Casts to generic types such as Pair<*, *>, List<Nothing> and the Callable and
     * TaskCompletionSource types are unchecked, so wrong element types are not caught here.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun run() {
        when (tag) {
            0 -> {
                // arg3 may be null only when the built queue is empty, because otherwise it is
                // asserted non-null before being stored as the reading period.
                val periodQueue = arg1 as FragmentHost
                val builder = arg2 as PagerState
                val readingPeriod = arg3 as Entry?
                val collector = periodQueue.collector
                val queue = builder.build()
                val tracker = collector.queueTracker
                // The collector must already hold a player, or this throws before any tracker
                // state is changed.
                val player = collector.player!!
                // The tracker takes the new queue before the emptiness check, so an empty build
                // still replaces the old queue.
                tracker.queue = ItemList.copyOf(queue)
                if (!queue.isEmpty()) {
                    // The first entry becomes the current period; with an empty queue, the current
                    // and reading periods keep their previous values.
                    tracker.currentPeriod = queue.get(0) as Entry?
                    tracker.readingPeriod = readingPeriod!!
                }
                // A playing period is searched for only when none is set, so an existing one
                // survives the queue change.
                if (tracker.playingPeriod == null) {
                    tracker.playingPeriod = Builder.findPlayingPeriod(
                        player,
                        tracker.queue as ItemList,
                        tracker.currentPeriod,
                        tracker.period
                    )
                }
                // Timelines are updated last so that they see the queue and periods assigned
                // above.
                tracker.updateTimelines(player.getCurrentTimeline())
            }

            1 -> {
                // pair carries the int index and the entry that the error is reported against; the
                // error itself may be null.
                val holder = arg1 as ResultHolder
                val pair = arg2 as Pair<*, *>
                val error = arg3 as Exception?
                (holder.sourceList.analyticsCollector as EventCollector)
                    .onSessionError(pair.first as Int, pair.second as Entry?, error)
            }

            // Stores the audio format on the player and then reports it as event 1009. Tag 7
            // follows the same steps for video with event 1017, and passes 0 to ResultCallback
            // where this branch passes 1.
            2 -> {
                val holder = arg1 as PlayerHolder
                val format = arg2 as TrackFormat?
                val details = arg3 as FormatDetails?
                val callbacks = holder.callbacks
                callbacks.player.audioFormat = format
                val collector = callbacks.player.analyticsCollector
                // A single event time is handed to both sendEvent and the callback, so the two
                // agree on the timestamp.
                val eventTime = collector.createEventTime()
                collector.sendEvent(eventTime, 1009,
                    ResultCallback(eventTime, format, details, 1))
            }

            // Same report as tag 1, except that the callback comes in directly through arg2 and
            // the index and period are read from the holder.
            3 -> {
                val holder = arg1 as EntryHolder
                val error = arg3 as Exception?
                (arg2 as Callback).onSessionError(holder.windowIndex, holder.periodId, error)
            }

            // The steps below run only while the view has a root surface control. If it has none,
            // nothing happens, and onSynced is not run either.
            4 -> {
                val holder = arg1 as SurfaceHolder
                val view = arg2 as SurfaceView
                val onSynced = arg3 as TaggedRunnable?
                val rootSurfaceControl = view.rootSurfaceControl
                if (rootSurfaceControl != null) {
                    val group = SyncGroups.createGroup()
                    // The new group is stored on the holder before the root is added, so the
                    // holder can reach it from then on.
                    holder.syncGroup = group
                    // checkState throws if the group rejects the root surface control, and that
                    // keeps onSynced from running.
                    Checks.checkState(group.add(rootSurfaceControl, ListenerC(1)))
                    // onSynced must be non-null whenever the view has a root surface control; it
                    // runs before the transaction is applied.
                    onSynced!!.run()
                    Surfaces.applyTransaction(rootSurfaceControl, Threads.newTransaction())
                }
            }

            5 -> PagerViewViewManager.a(
                arg1 as PagerViewManagerHelper,
                arg2 as ThemedReactContext,
                arg3 as PagerEvent
            )

            6 -> PseudoSelectorManager.a(
                arg1 as PseudoSelectorManager?,
                arg2 as View?,
                arg3 as PseudoSelectorCallback?
            )

            7 -> {
                val holder = arg1 as PlayerHolder
                val format = arg2 as TrackFormat?
                val details = arg3 as FormatDetails?
                val callbacks = holder.callbacks
                val player = callbacks.player
                // Video counterpart of tag 2, so the order is the same: store the format, then
                // take one event time and send the event.
                player.videoFormat = format
                val collector = player.analyticsCollector
                val eventTime = collector.createEventTime()
                collector.sendEvent(eventTime, 1017,
                    ResultCallback(eventTime, format, details, 0))
            }

            8 -> {
                val container = arg1 as ViewGroup
                val view = arg2 as View?
                val effect = arg3 as f_2
                // The view transition is ended on the container before the effect is passed on.
                container.endViewTransition(view)
                effect.c.a_4.c(effect)
            }

            9 -> {
                val firstOperation = arg1 as G0_2
                val lastOperation = arg2 as G0_2
                val effect = arg3 as p_2
                val inFragment = firstOperation.c
                val outFragment = lastOperation.c
                // isPop decides which fragment is asked for its enter transition callback: the
                // last operation's fragment on a pop, otherwise the first operation's.
                val isPop = effect.o
                if (isPop) {
                    outFragment.getEnterTransitionCallback()
                } else {
                    inFragment.getEnterTransitionCallback()
                }
            }

            // This branch ignores arg1.
            10 -> B0_2.j(arg2 as View?, arg3 as Rect?)

            // From here down to tag 27, each branch only casts and passes its three arguments, in
            // the same order, to a static helper, and nulls pass straight through.
            11 -> a1_2.c(
                arg1 as a1_2?,
                arg2 as com.applovin.impl.sdk.ad.b_2?,
                arg3 as LoadCallback?
            )

            12 -> a1_2.a(arg1 as a1_2?, arg2 as List<Nothing>?, arg3 as LoadCallback?)

            13 -> com.applovin.impl.adview.a_2.o(
                arg1 as com.applovin.impl.adview.a_2?,
                arg2 as String?,
                arg3 as String?
            )

            14 -> d5_2.e(arg1 as d5_2?, arg2 as r4_2?, arg3 as q4_2.a_2?)

            15 -> g4.a(arg1 as g4?, arg2 as Executor?, arg3 as g4.b_2?)

            16 -> l2_2.B(arg1 as MaxAdReviewListener?, arg2 as String?, arg3 as MaxAd?)

            17 -> MaxAdViewImpl.m(
                arg1 as MaxAdViewImpl?,
                arg2 as com.applovin.impl.mediation.ads.a_2.a_3?,
                arg3 as com.applovin.impl.h_2?
            )

            18 -> MaxFullscreenAdImpl.b_2.a(
                arg1 as MaxFullscreenAdImpl.b_2?,
                arg2 as String?,
                arg3 as MaxError?
            )

            19 -> r1_2.o(arg1 as r1_2?, arg2 as com.applovin.impl.b_2?, arg3 as g4?)

            20 -> s3_2.d(arg1 as s3_2?, arg2 as String?, arg3 as Runnable?)

            21 -> s3_2.g(arg1 as s3_2?, arg2 as View?, arg3 as List<Nothing>?)

            22 -> com.applovin.impl.sdk.network.b_2.e(
                arg1 as com.applovin.impl.sdk.network.b_2?,
                arg2 as com.applovin.impl.sdk.network.d_2?,
                arg3 as AppLovinPostbackListener?
            )

            23 -> ImageViewUtils.g(
                arg1 as com.applovin.impl.sdk.k?,
                arg2 as Bitmap?,
                arg3 as ImageView?
            )

            24 -> com.applovin.impl.u0_2.b(
                arg1 as com.applovin.impl.u0_2?,
                arg2 as com.applovin.impl.q0_2?,
                arg3 as Activity?
            )

            25 -> x6.b(
                arg1 as com.applovin.impl.sdk.k?,
                arg2 as String?,
                arg3 as com.applovin.impl.sdk.ad.b_2?
            )

            26 -> y7.f(
                arg1 as y7?,
                arg2 as com.applovin.impl.sdk.network.e_2?,
                arg3 as AppLovinPostbackListener?
            )

            27 -> z1_2.b(arg1 as z1_2?, arg2 as y1_2?, arg3 as List<Nothing>?)

            // Unlike the branches above, these casts are to non-null types, so a null argument
            // throws here.
            28 -> InAppPurchaseAutoLogger.a(
                arg1 as Ref.ObjectRef<*>,
                arg2 as InAppPurchaseUtils.BillingClientVersion,
                arg3 as Context
            )

            else -> Task.Companion.a(
                arg1 as CancellationToken?,
                arg2 as TaskCompletionSource<Any?>,
                arg3 as Callable<Any?>
            )
        }
    }
}
