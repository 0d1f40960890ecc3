/*
 * Carries a tag, a target, an int value and one untyped argument, so that a single Runnable type
 * can perform many deferred calls. When run executes, it casts target and arg by tag. It then
 * either handles the work inline, routing activity results through a Registry or notifying
 * listeners, or forwards to a static helper. The two constructors take the same values with value
 * and arg in swapped positions, and both produce identical fields.
 */
package app.tasks3

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.util.Pair
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.brentvatne.react.VideoManagerModule
import com.facebook.react.jstasks.HeadlessJsTaskConfig
import com.facebook.react.jstasks.HeadlessJsTaskContext
import com.facebook.react.modules.toast.ToastModule
import java.util.concurrent.CopyOnWriteArraySet
import app.activity.Registry
import app.analytics.EventCollector
import app.contract.ResultWrapper
import app.messages.MessageRelay
import app.session.Callback
import app.session.EntryHolder
import app.source.Entry
import app.util.ListenerEvent
import app.util.ListenerHolder

// Runs one of several deferred actions; tag selects the action, value is its int input.
public class TaskDispatcher : Runnable {
    /**
     * Tags 0 to 8 have their own branches; every other value notifies the listener set.
     */
    public val tag: Int
    public val target: Any?
    public val value: Int
    public val arg: Any?


    @Suppress("UNCHECKED_CAST")
    public override fun run() {
        when (tag) {
            0 -> {
                val holder = target as ResultHolder
                // pair supplies the index and entry, and value is passed on as the int argument.
                val pair = arg as Pair<*, *>
                (holder.sourceList.analyticsCollector as EventCollector)
                    .onSessionAcquired(pair.first as Int, pair.second as Entry?, value)
            }

            1 -> HeadlessJsTaskContext.b(target as HeadlessJsTaskContext, arg as HeadlessJsTaskConfig, value)

            2 -> ToastModule.a(target as ToastModule, arg as String, value)

            3 -> {
                val holder = target as EntryHolder
                val windowIndex = holder.windowIndex
                val periodId = holder.periodId
                (arg as Callback).onSessionAcquired(windowIndex, periodId, value)
            }

            4 -> {
                val relay = target as MessageRelay
                // The receiver gets value together with the untyped arg.
                relay.receiver.deliver(value, arg)
            }

            5 -> {
                val placer = target as MaxAdPlacer?
                MaxAdPlacer.b(placer, value, arg as Collection<Nothing>?)
            }

            6 -> {
                val registry = target as Registry
                val result = (arg as ResultWrapper).value
                // value is a request code. If no key is registered for it, the result is dropped.
                val key = registry.keysByRequestCode.get(value)
                if (key != null) {
                    val entry = registry.callbacksByKey.get(key)
                    // With no callback registered, the result is kept in parsedResults and the key
                    // is removed from pendingResults, so it can be delivered later.
                    if ((entry?.callback) == null) {
                        registry.pendingResults.remove(key)
                        registry.parsedResults.put(key, result)
                    } else {
                        val callback = entry.callback
                        // The callback fires only while the key is still in launchedKeys. Removing
                        // the key means a second result for the same launch is not delivered.
                        if (registry.launchedKeys.remove(key)) {
                            callback.onActivityResult(result)
                        }
                    }
                }
            }

            7 -> {
                val registry = target as Registry
                // Reports a failed IntentSender launch as RESULT_CANCELED for request code value,
                // with the exception attached under the contract extra.
                val exception = arg as IntentSender.SendIntentException?
                val intent = Intent()
                    .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception)
                registry.dispatchResult(value, Activity.RESULT_CANCELED, intent)
            }

            8 -> {
                val module = target as VideoManagerModule
                // Unchecked cast to a function type; a wrong function type only shows up once it
                // is invoked.
                val callback = arg as (Any?) -> Unit
                VideoManagerModule.h(module, value, callback)
            }

            else -> {
                // Iterating a CopyOnWriteArraySet walks a snapshot, so listeners added or removed
                // during a call do not disturb the loop.
                val listeners = target as CopyOnWriteArraySet<ListenerHolder>
                val event = arg as ListenerEvent
                val iterator = listeners.iterator()
                while (iterator.hasNext()) {
                    val holder = iterator.next()
                    if (!holder.released) {
                        // -1 means the listener is invoked without any flag being recorded; any
                        // other value is added to its flags first.
                        if (value != -1) {
                            holder.flagsBuilder.add(value)
                        }
                        holder.pending = true
                        event.invoke(holder.listener)
                    }
                }
            }
        }
    }

    /**
     * Stores the same fields as the other constructor, which takes arg before value.
     */
    public constructor(target: Any?, value: Int, arg: Any?, tag: Int) {
        this.tag = tag
        this.target = target
        this.value = value
        this.arg = arg
    }
    public constructor(target: Any?, arg: Any?, value: Int, tag: Int) {
        this.tag = tag
        this.target = target
        this.arg = arg
        this.value = value
    }
}
