/*
 * Routes one argument to one of many handlers, chosen by the integer kind fixed at construction.
 * Each branch casts the stored target and the incoming argument to the types it expects, so a
 * target or argument that does not match its kind fails with ClassCastException only when the
 * function is invoked. Branches that produce a value return it at once, while the others fall
 * through and return Unit. Any kind not matched by an earlier branch goes to the in-app update
 * handler.
 */
package app.bridge.callbacks

import android.content.res.Configuration
import com.facebook.react.bridge.WritableMap
import com.google.android.gms.tasks.CancellationTokenSource
import com.zalterex.InAppUpdateModule
import java.util.concurrent.CompletableFuture
import kotlin.math.roundToInt
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * kind and target are paired once at construction and never change, so a given instance always
 * runs the same branch for every call.
 */
class ResultDispatcher(val target: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val setter = target as ProgressSetter
                // roundToInt rounds to the nearest Int with ties upward, so 2.5f becomes 3 and
                // 2.4f becomes 2, and a NaN progress throws instead of being applied.
                setter.applyProgress((p1 as Float).roundToInt())
            }
            1 -> {
                val holder = target as app.focus.home.TextInputHolder
                val text = p1 as String
                // flushPending runs before the event is built, so whatever it settles takes effect
                // ahead of the TextChangedEvent carrying the new text.
                holder.flushPending()
                // The event is addressed by the holder's view id within the holder's surface id
                // and carries the new text unchanged.
                app.ui.EventDispatchUtils.dispatchEvent(
                    holder.reactContext,
                    holder.view.id,
                    app.focus.events.TextChangedEvent(holder.surfaceId, holder.view.id, text)
                )
            }
            2 -> {
                return app.biometric.BiometricModule.emitStateChange(target as app.biometric.BiometricModule, p1 as com.facebook.react.bridge.WritableMap)
            }
            3 -> {
                return screens.ReactScreenHelper.handleToolbar(target as screens.ReactScreenHelper, p1 as screens.ToolbarHolder)
            }
            4 -> {
                val panelHolder = target as overlay.AnimatedPanelHolder
                // The argument is only checked to be a Number and is otherwise unused; the result
                // is the panel view's current height, so 480 becomes 480.0f.
                p1 as Number
                return panelHolder.panelView().height.toFloat()
            }
            5 -> {
                return com.facebook.react.animated.NativeAnimatedModule.d(target as Set<*>, p1 as com.facebook.react.bridge.ReadableArrayBuilder)
            }
            6 -> {
                return com.facebook.react.defaults.DefaultTurboModuleManagerDelegate.Builder.a(target as kotlin.jvm.functions.Function0<*>, p1 as com.facebook.react.bridge.ReactApplicationContext)
            }
            7 -> {
                return com.facebook.react.runtime.ReactHostImpl.E(target as com.facebook.react.runtime.ReactHostInspectorTarget, p1 as com.facebook.react.devsupport.inspector.FrameTimingSequence)
            }
            8 -> {
                val holder = target as controls.SliderHolder
                val value = p1 as Int
                holder.sliderState.valueProperty.assign(null, null, null, value)
            }
            9 -> {
                val holder = target as apple.AppleSignInHolder
                val promise = holder.promise as com.facebook.react.bridge.Promise
                val result = p1 as signin.SignInResult
                // A success resolves the promise with a map, failed and cancelled results reject
                // with fixed error codes, and any other SignInResult subtype throws
                // NoWhenBranchMatchedException.
                when (result) {
                    is signin.SignInSuccess -> {
                        val resultMap = com.facebook.react.bridge.Arguments.createMap()
                        resultMap.putString("code", result.code)
                        resultMap.putString("id_token", result.idToken)
                        resultMap.putString("state", result.state)

                        val appleModule = holder.module as com.RNAppleAuthentication.AppleAuthenticationAndroidModule
                        val nonce = com.RNAppleAuthentication.AppleAuthenticationAndroidModule.a(appleModule).nonce
                        // An empty nonce leaves the key out entirely instead of sending an empty
                        // string.
                        if (nonce.isNotEmpty()) {
                            resultMap.putString("nonce", nonce)
                        }

                        val userString = result.user
                        // Any exception while reading the user JSON is swallowed and the promise
                        // still resolves with code, id_token, state and any nonce; because "user"
                        // is attached last, a failure partway through never yields a partial user
                        // entry.
                        try {
                            val userJson = org.json.JSONObject(userString)
                            val userMap = com.facebook.react.bridge.Arguments.createMap()

                            if (userJson.has("name")) {
                                val nameJson = userJson.getJSONObject("name")
                                val nameMap = com.facebook.react.bridge.Arguments.createMap()

                                if (nameJson.has("firstName")) {
                                    nameMap.putString("firstName", nameJson.getString("firstName"))
                                }
                                if (nameJson.has("lastName")) {
                                    nameMap.putString("lastName", nameJson.getString("lastName"))
                                }
                                // A name object with neither field, such as {"name":{}}, adds no
                                // "name" key.
                                if (nameMap.hasKey("firstName") || nameMap.hasKey("lastName")) {
                                    userMap.putMap("name", nameMap)
                                }
                            }

                            if (userJson.has("email")) {
                                userMap.putString("email", userJson.getString("email"))
                            }

                            // The user map is attached only when it gained a name or an email, so
                            // a user string of "{}" yields a result with no "user" key.
                            if (userMap.hasKey("name") || userMap.hasKey("email")) {
                                resultMap.putMap("user", userMap)
                            }
                        } catch (e: Exception) {
                            // Ignored
                        }
                        promise.resolve(resultMap)
                    }
                    is signin.SignInFailed -> {
                        promise.reject("E_SIGNIN_FAILED_ERROR", result.error)
                    }
                    is signin.SignInCancelled -> {
                        promise.reject("E_SIGNIN_CANCELLED_ERROR")
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            10 -> {
                return kotlin.jvm.internal.TypeReference.a(target as kotlin.jvm.internal.TypeReference, p1 as kotlin.reflect.KTypeProjection)
            }
            11 -> {
                return kotlinx.coroutines.future.FutureKt.a(target as CompletableFuture<*>, p1 as Throwable)
            }
            12 -> {
                return kotlinx.coroutines.tasks.TasksKt.c(target as CancellationTokenSource, p1 as Throwable)
            }
            13 -> {
                return SerialDescriptorImpl.b(target as SerialDescriptorImpl, p1 as Int)
            }
            14 -> {
                return ObjectSerializer.a(target as ObjectSerializer<*>, p1 as ClassSerialDescriptorBuilder)
            }
            15 -> {
                return PluginGeneratedSerialDescriptor.a(target as PluginGeneratedSerialDescriptor, p1 as Int)
            }
            16 -> {
                return kotlinx.serialization.internal.TripleSerializer.a(target as kotlinx.serialization.internal.TripleSerializer<*, *, *>, p1 as ClassSerialDescriptorBuilder)
            }
            17 -> {
                return kotlinx.serialization.modules.SerializersModuleCollector.DefaultImpls.a(target as KSerializer<*>, p1 as List<*>)
            }
            18 -> {
                // The target is the string value itself, stored unchanged under "subtitleTracks"
                // in the incoming map.
                val subtitleTracks = target as String
                val map = p1 as WritableMap
                map.putString("subtitleTracks", subtitleTracks)
            }
            19 -> {
                val values = target as java.util.ArrayList<*>
                val map = p1 as WritableMap
                val array = com.facebook.react.bridge.Arguments.createArray()
                // Entries keep list order and each element must be a NamedValue, otherwise the
                // cast throws partway through; an empty list still writes an empty "metadata"
                // array.
                values.forEachIndexed { index, item ->
                    val namedValue = item as metadata.NamedValue
                    val entry = com.facebook.react.bridge.Arguments.createMap()
                    entry.putString("identifier", namedValue.identifier)
                    entry.putString("value", namedValue.value)
                    array.pushMap(entry)
                }
                map.putArray("metadata", array)
            }
            20 -> {
                val screen = target as theme.Refreshable
                val nightMode = p1 as Int
                val activity = screen.activity
                // Night mode off and on each select their own theme, and any other value selects
                // the third. applyTheme runs only after setTheme.
                when (nightMode) {
                    Configuration.UI_MODE_NIGHT_NO -> activity.setTheme(2132017874)
                    Configuration.UI_MODE_NIGHT_YES -> activity.setTheme(2132017852)
                    else -> activity.setTheme(2132017860)
                }
                screen.themeController.applyTheme(activity, screen)
            }
            21 -> {
                return com.brentvatne.react.VideoManagerModule.g(target as com.facebook.react.bridge.Promise, p1 as video.VideoSource)
            }
            22 -> {
                return com.brentvatne.react.VideoManagerModule.a(target as Boolean, p1 as video.VideoSource)
            }
            else -> {
                // Reached by every kind above 22 and by any negative kind.
                return InAppUpdateModule.settleUpdateResult(target as InAppUpdateModule, p1 as updates.UpdateResult)
            }
        }
        // Only branches that did not already return reach this point, so their callers always
        // receive Unit.
        return Unit
    }
}
