/*
 * Runs one of many small deferred actions as a Runnable, picked by an integer kind and applied to
 * an untyped target and argument. Most kinds forward the argument to a method on the target: media
 * metrics reports, analytics events, React Native and Firebase event emitters, view pseudo-styles,
 * image and loader callbacks. A few carry more logic. Kind 1 merges a batched player update, kind
 * 8 publishes a finished keyboard animation, and kind 28 swaps the video output surface. Each kind
 * reads no shared state beyond the target it is given.
 */
package app.tasks

import android.app.job.JobParameters
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.media.metrics.NetworkEvent
import android.media.metrics.PlaybackErrorEvent
import android.media.metrics.PlaybackMetrics
import android.media.metrics.PlaybackStateEvent
import android.media.metrics.TrackChangeEvent
import android.net.Uri
import android.text.TextWatcher
import android.view.Surface
import android.view.View
import android.widget.EditText
import androidx.core.view.r0_2
import app.analytics.ArgumentsEvent
import app.analytics.EventSender
import app.commands.EventSenderTask
import app.core.CallbackHolder
import app.events.KeyboardEvent
import app.fonts.TypefaceHolder
import app.frames.FrameProcessor
import app.images.ImageLoader
import app.keyboard.KeyboardHandler
import app.loader.LoaderState
import app.media.TrackFormat
import app.media.VideoDimensions
import app.tasks3.PlayerHolder
import app.player.PlayerUpdate
import app.player.PlaylistTimeline
import app.render.ListenerHolder
import app.render.MediaRenderer
import app.render.ProgressRunnable
import app.bridge.callbacks.ProgressSetter
import app.requests.PlaylistTracker
import app.requests.RequestHolder
import app.requests.RequestInfo
import app.sessions.FrameHolder
import app.source.SourceListener
import app.statusbar.ToolbarHolder
import app.styles.PseudoStyle
import app.surface.SurfaceHolder
import app.ui.EventDispatchUtils
import app.upstream.LoadEvent
import app.util.Checks
import app.util.JavaConsumer
import app.config.TaskRunnerConfig
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.queue.MessageQueueThreadImpl
import com.facebook.react.common.futures.SimpleSettableFuture
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.swmansion.reanimated.pseudoSelectors.PseudoSelectorManager
import io.invertase.firebase.common.ReactNativeFirebaseEventEmitter
import io.invertase.firebase.interfaces.NativeEvent
import java.util.concurrent.Callable
import kotlin.jvm.functions.Function1

/**
 * Sentinel one above Long.MIN_VALUE, used in kind 1 as the discontinuity start position when none
 * applies.
 */
private const val TIME_UNSET = -9223372036854775807L

/**
 * The creator must pair kind with a target and argument of the types that branch casts to; a
 * mismatch throws ClassCastException on whichever thread runs this.
 */
class TaskRunnable(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) : Runnable {
    override fun run() {
        // Kinds 0 to 28 have their own branches; every other value, negatives included, falls to
        // the final Drawable branch.
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val future = target as SimpleSettableFuture<in Any>
                @Suppress("UNCHECKED_CAST")
                val callable = argument as Callable<out Any>
                MessageQueueThreadImpl.a(future, callable)
            }
            1 -> {
                val playerHolder = target as PlayerHolder
                val event = argument as PlayerUpdate

                // Each update subtracts its operation count from the holder's running total; for
                // example, pending 3 minus an update of 2 leaves 1, so this update only records
                // its position and returns.
                playerHolder.pendingCount -= event.operationCount
                val pendingCount = playerHolder.pendingCount

                // The pending position is stored before the early return, so a position carried by
                // an earlier update in a batch survives until the update that ends the batch.
                if (event.hasPendingPosition) {
                    playerHolder.pendingPosition = event.pendingPosition
                    playerHolder.pendingFlag = true
                }

                // Only the update that brings the total to exactly zero goes on to publish; any
                // other value, negative included, stops here.
                if (pendingCount != 0) return

                val info = event.playbackInfo
                val timeline = info.timeline

                // When the timeline goes from non-empty to empty, the resume index and position
                // are reset to -1 and 0.
                if (!playerHolder.playerState.timeline.isEmpty() && timeline.isEmpty()) {
                    playerHolder.resumeIndex = -1
                    playerHolder.resumePosition = 0L
                }

                // A non-empty timeline must be a PlaylistTimeline whose child count equals the
                // number of periods, or checkState fails; each child is then assigned to the
                // period at the same index.
                if (!timeline.isEmpty()) {
                    val children = (timeline as PlaylistTimeline).timelines
                    val flattened = listOf(*children)
                    Checks.checkState(flattened.size == playerHolder.periods.size)
                    for (index in flattened.indices) {
                        playerHolder.periods[index].timeline = flattened[index]
                    }
                }

                // positionChanged stays true only when a pending position was recorded and the new
                // period id or position differs from the current state.
                var positionChanged = true
                var discontinuityWindowStartPositionUs = TIME_UNSET

                // With no pending position, no discontinuity is reported. With one but an
                // unchanged position, the start position stays TIME_UNSET.
                if (playerHolder.pendingFlag) {
                    if (info.periodId == playerHolder.playerState.periodId &&
                        info.positionUs == playerHolder.playerState.positionUs
                    ) {
                        positionChanged = false
                    }
                    if (positionChanged) {
                        // For a non-secondary period in a non-empty timeline, the position is
                        // shifted into window time by the period offset. For example, positionUs
                        // 5000 with offsetUs 2000 gives 7000. Otherwise the raw position is used.
                        if (!timeline.isEmpty() && !info.periodId.isSecondary()) {
                            val periodId = info.periodId
                            val positionUs = info.positionUs
                            val periodUid = periodId.uid
                            val period = playerHolder.period
                            timeline.fillPeriod(periodUid, period)
                            discontinuityWindowStartPositionUs = positionUs + period.offsetUs
                        } else {
                            discontinuityWindowStartPositionUs = info.positionUs
                        }
                    }
                } else {
                    discontinuityWindowStartPositionUs = TIME_UNSET
                    positionChanged = false
                }
                // The flag is cleared here so the next batch starts without a pending position;
                // pendingPosition itself is left as is and is passed below.
                playerHolder.pendingFlag = false

                playerHolder.updatePlaybackInfo(
                    info,
                    1,
                    positionChanged,
                    playerHolder.pendingPosition,
                    discontinuityWindowStartPositionUs,
                    -1,
                    false,
                )
            }
            // Kinds 2 to 6 each forward one kind of media metrics event unchanged to the wrapper's
            // session.
            2 -> {
                val wrapper = target as EventSender
                val event = argument as TrackChangeEvent
                wrapper.session.reportTrackChangeEvent(event)
            }
            3 -> {
                val wrapper = target as EventSender
                val event = argument as NetworkEvent
                wrapper.session.reportNetworkEvent(event)
            }
            4 -> {
                val wrapper = target as EventSender
                val event = argument as PlaybackErrorEvent
                wrapper.session.reportPlaybackErrorEvent(event)
            }
            5 -> {
                val wrapper = target as EventSender
                val event = argument as PlaybackMetrics
                wrapper.session.reportPlaybackMetrics(event)
            }
            6 -> {
                val wrapper = target as EventSender
                val event = argument as PlaybackStateEvent
                wrapper.session.reportPlaybackStateEvent(event)
            }
            7 -> {
                // A null watcher means there is nothing to detach, and the view is left untouched.
                val watcher = target as TextWatcher?
                val view = argument as EditText
                if (watcher != null) {
                    view.removeTextChangedListener(watcher)
                }
            }
            8 -> {
                // Visibility and the last height are refreshed before the branch, so they are
                // current whether or not events are sent.
                val controller = target as KeyboardHandler
                val listener = argument as r0_2?
                val height = controller.computeKeyboardHeight(null)
                val keyboardView = controller.view
                val context = controller.context
                controller.visible = controller.isKeyboardShown()
                controller.lastHeight = height
                val ignored = controller.ignoredAnimations
                // A listener in the ignored set is consumed once. Its duration and pending
                // animation are cleared and no events are sent, so a second run with the same
                // listener does publish.
                if (ignored.contains(listener)) {
                    controller.duration = 0
                    controller.pendingAnimation = null
                    ignored.remove(listener)
                } else {
                    controller.syncState()
                    EventDispatchUtils.emitDeviceEvent(
                        context,
                        "KeyboardController::${if (!controller.visible) "keyboardDidHide" else "keyboardDidShow"}",
                        controller.createEventParams(height),
                    )
                    // The progress is 1.0 when shown and 0.0 when hidden, and the event carries
                    // the duration as it stood before the reset below.
                    EventDispatchUtils.dispatchEvent(
                        context,
                        keyboardView.id,
                        KeyboardEvent(
                            controller.surfaceId,
                            keyboardView.id,
                            KeyboardEvent.EVENT_NAME,
                            height,
                            if (!controller.visible) 0.0 else 1.0,
                            controller.duration,
                            controller.target,
                        ),
                    )
                    // The duration is reset only after being placed in the event, so it is not
                    // reused by the next animation.
                    controller.duration = 0
                    val payload = Arguments.createArray()
                    payload.pushInt(keyboardView.id)
                    val map = Arguments.createMap()
                    // The payload lists the keyboard view's id under "tags" as a one-element
                    // array.
                    map.putArray("tags", payload)
                    EventDispatchUtils.emitDeviceEvent(context, "onUserDrivenAnimationEnded", map)
                }
            }
            // Kinds 9 and 27 share this shape: a fresh event time from the player's analytics
            // collector, and the decoder name wrapped in an ArgumentsEvent. They differ only in
            // the event code and the last constructor value.
            9 -> {
                val holder = target as ListenerHolder
                val decoderName = argument as String
                val callbacks = holder.listener
                val collector = callbacks.player.analyticsCollector
                val eventContext = collector.createEventTime()
                collector.sendEvent(eventContext, 1012, ArgumentsEvent(eventContext, decoderName, 3))
            }
            10 -> {
                val holder = target as TaskRunnerConfig
                val listener = argument as ProgressSetter
                // holder.value must be a MediaRenderer. If its dispatcher has no handler, the
                // progress runnable is silently not posted.
                val dispatcher = (holder.value as MediaRenderer).eventDispatcher
                val handler = dispatcher.handler
                handler?.post(ProgressRunnable(dispatcher, listener, 1))
            }
            // Kinds 11 to 13 hand the emitter and their argument to a different static helper of
            // the emitter each.
            11 -> {
                val emitter = target as ReactNativeFirebaseEventEmitter
                val listening = argument as Boolean
                ReactNativeFirebaseEventEmitter.a(emitter, listening)
            }
            12 -> {
                val emitter = target as ReactNativeFirebaseEventEmitter
                val reactContext = argument as ReactContext
                ReactNativeFirebaseEventEmitter.c(emitter, reactContext)
            }
            13 -> {
                val emitter = target as ReactNativeFirebaseEventEmitter
                val event = argument as NativeEvent
                ReactNativeFirebaseEventEmitter.d(emitter, event)
            }
            14 -> {
                val holder = target as TypefaceHolder
                val typeface = argument as Typeface
                holder.applyTypeface(typeface)
            }
            15 -> {
                val helper = target as FrameHolder
                val format = argument as TrackFormat
                val manager = helper.manager
                // A session is acquired only while the manager has active users and the helper is
                // not released; otherwise the helper's session is left unchanged and it is not
                // added to the references.
                if (manager.activeCount != 0 && !helper.released) {
                    val looper = manager.looper
                    helper.session = manager.acquire(looper, helper.owner, format, false)
                    manager.references.add(helper)
                }
            }
            16 -> {
                val holder = target as ToolbarHolder
                val barStyle = argument as String
                // The controller call gets true only for exactly "dark-content", any other string
                // gives false, and a null controller skips the call.
                holder.insetsController()?.b(barStyle == "dark-content")
            }
            17 -> {
                val holder = target as RequestHolder
                val info = argument as RequestInfo
                val config = holder.config
                val uri = info.uri
                ((config.value as PlaylistTracker).tracker.loaders[uri] as LoaderState).refresh(true)
            }
            18 -> {
                val loader = target as ImageLoader
                val bitmap = argument as Bitmap
                ImageLoader.deliverBitmap(loader, bitmap)
            }
            19 -> {
                val state = target as LoaderState
                val uri = argument as Uri
                // The pending flag is cleared before the load starts.
                state.loadPending = false
                state.loadUri(uri)
            }
            20 -> {
                @Suppress("UNCHECKED_CAST")
                val consumer = target as JavaConsumer<Any?>
                // The argument is passed through unchecked and may be null.
                consumer.accept(argument)
            }
            21 -> {
                val listener = target as SourceListener
                val request = argument as LoadEvent
                listener.onRequest(request)
            }
            22 -> {
                val view = target as View
                val style = argument as PseudoStyle
                PseudoSelectorManager.i(view, style)
            }
            23 -> {
                val view = target as View
                val style = argument as PseudoStyle
                PseudoSelectorManager.c(view, style)
            }
            24 -> {
                val service = target as JobInfoSchedulerService
                val params = argument as JobParameters
                // Passing false to jobFinished tells the job scheduler not to reschedule this job.
                service.jobFinished(params, false)
            }
            25 -> {
                val holder = target as CallbackHolder
                val dimensions = argument as VideoDimensions
                (holder.callback as FrameProcessor).outputListener.onVideoDimensions(dimensions)
            }
            26 -> {
                val holder = target as ListenerHolder
                val dimensions = argument as VideoDimensions
                val callbacks = holder.listener
                val player = callbacks.player
                // The size is stored on the player before listeners are notified, so listeners
                // that read the player see the new size.
                player.videoSize = dimensions
                player.listeners.send(25, EventSenderTask(dimensions, 7))
            }
            27 -> {
                val holder = target as ListenerHolder
                val decoderName = argument as String
                val callbacks = holder.listener
                val collector = callbacks.player.analyticsCollector
                val eventContext = collector.createEventTime()
                collector.sendEvent(eventContext, 1019, ArgumentsEvent(eventContext, decoderName, 1))
            }
            28 -> {
                val holder = target as SurfaceHolder
                val texture = argument as SurfaceTexture
                val oldSurfaceTexture = holder.surfaceTexture
                val oldSurface = holder.surface
                // A new Surface is built around the incoming texture and stored before any
                // listener is told of it.
                val newSurface = Surface(texture)
                holder.surfaceTexture = texture
                holder.surface = newSurface
                val iterator = holder.listeners.iterator()
                while (iterator.hasNext()) {
                    iterator.next().player.attachSurface(newSurface)
                }
                // The old texture and surface are released only after every listener's player has
                // been attached to the new surface. Both are null on the first run, so nothing is
                // released then.
                oldSurfaceTexture?.release()
                oldSurface?.release()
            }
            else -> {
                // The fallback target must accept a Drawable, and whatever it returns is
                // discarded.
                @Suppress("UNCHECKED_CAST")
                val consumer = target as Function1<Drawable, *>
                val drawable = argument as Drawable
                consumer.invoke(drawable)
            }
        }
    }
}
