package app.bridge.callbacks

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
 * kind selects the branch, and target and p1 must match that branch's casts. Branches that do not
 * return fall through to return Unit.
 */
class ResultDispatcher(val target: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val medium = target as ProgressSetter
                // roundToInt rounds halves upward: 2.5f gives 3 and -2.5f gives -2. A NaN progress
                // throws IllegalArgumentException.
                medium.applyProgress((p1 as Float).roundToInt())
            }
            1 -> {
                val medium = target as app.focus.home.TextInputHolder
                val s = p1 as String
                // Pending input is flushed before the event is sent, so the text-changed event is
                // dispatched after it.
                medium.flushPending()
                app.ui.EventDispatchUtils.dispatchEvent(
                    medium.reactContext,
                    medium.view.id,
                    app.focus.events.TextChangedEvent(medium.surfaceId, medium.view.id, s)
                )
            }
            2 -> {
                val medium = target as app.biometric.BiometricModule
                return app.biometric.BiometricModule.a(medium, p1 as com.facebook.react.bridge.WritableMap)
            }
            3 -> {
                val medium = target as screens.ReactScreenHelper
                return screens.ReactScreenHelper.handleToolbar(medium, p1 as screens.ToolbarHolder)
            }
            4 -> {
                val medium = target as overlay.AnimatedPanelHolder
                // p1 is only checked to be a Number; the result is always the panel's current
                // height.
                p1 as Number
                return medium.panelView().height.toFloat()
            }
            5 -> {
                val medium = target as Set<*>
                return com.facebook.react.animated.NativeAnimatedModule.d(medium, p1 as com.facebook.react.bridge.ReadableArrayBuilder)
            }
            6 -> {
                val medium = target as kotlin.jvm.functions.Function0<*>
                return com.facebook.react.defaults.DefaultTurboModuleManagerDelegate.Builder.a(medium, p1 as com.facebook.react.bridge.ReactApplicationContext)
            }
            7 -> {
                val medium = target as com.facebook.react.runtime.ReactHostInspectorTarget
                return com.facebook.react.runtime.ReactHostImpl.E(medium, p1 as com.facebook.react.devsupport.inspector.FrameTimingSequence)
            }
            8 -> {
                val medium = target as controls.SliderHolder
                val value = p1 as Int
                medium.sliderState.valueProperty.assign(null, null, null, value)
            }
            9 -> {
                val medium = target as apple.AppleSignInHolder
                val promise = medium.promise as com.facebook.react.bridge.Promise
                val result = p1 as signin.SignInResult
                when (result) {
                    is signin.SignInSuccess -> {
                        val resultMap = com.facebook.react.bridge.Arguments.createMap()
                        resultMap.putString("code", result.code)
                        resultMap.putString("id_token", result.idToken)
                        resultMap.putString("state", result.state)

                        val appleModule = medium.module as com.RNAppleAuthentication.AppleAuthenticationAndroidModule
                        val nonce = com.RNAppleAuthentication.AppleAuthenticationAndroidModule.a(appleModule).nonce
                        // An empty nonce is left out of the map.
                        if (nonce.isNotEmpty()) {
                            resultMap.putString("nonce", nonce)
                        }

                        val userString = result.user
                        // The user payload is read best-effort. A missing or malformed user
                        // string, or a name that is not an object, throws here and drops the whole
                        // user part. The promise still resolves with code, tokens and nonce.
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
                                // name is added only if it has at least one part, and user only if
                                // it has a name or email, so the result never holds an empty map
                                // for either.
                                if (nameMap.hasKey("firstName") || nameMap.hasKey("lastName")) {
                                    userMap.putMap("name", nameMap)
                                }
                            }

                            if (userJson.has("email")) {
                                userMap.putString("email", userJson.getString("email"))
                            }

                            if (userMap.hasKey("name") || userMap.hasKey("email")) {
                                resultMap.putMap("user", userMap)
                            }
                        } catch (e: Exception) {
                            // Ignored
                        }
                        promise.resolve(resultMap)
                    }
                    is signin.SignInFailed -> {
                        // Failure and cancellation reject with different codes, so callers can
                        // tell them apart.
                        promise.reject("E_SIGNIN_FAILED_ERROR", result.error)
                    }
                    is signin.SignInCancelled -> {
                        promise.reject("E_SIGNIN_CANCELLED_ERROR")
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            10 -> {
                val medium = target as kotlin.jvm.internal.TypeReference
                return kotlin.jvm.internal.TypeReference.a(medium, p1 as kotlin.reflect.KTypeProjection)
            }
            11 -> {
                val medium = target as CompletableFuture<*>
                return kotlinx.coroutines.future.FutureKt.a(medium, p1 as Throwable)
            }
            12 -> {
                val medium = target as CancellationTokenSource
                return kotlinx.coroutines.tasks.TasksKt.c(medium, p1 as Throwable)
            }
            13 -> {
                val medium = target as SerialDescriptorImpl
                return SerialDescriptorImpl.b(medium, p1 as Int)
            }
            14 -> {
                val medium = target as ObjectSerializer<*>
                return ObjectSerializer.a(medium, p1 as ClassSerialDescriptorBuilder)
            }
            15 -> {
                val medium = target as PluginGeneratedSerialDescriptor
                return PluginGeneratedSerialDescriptor.a(medium, p1 as Int)
            }
            16 -> {
                val medium = target as kotlinx.serialization.internal.TripleSerializer<*, *, *>
                return kotlinx.serialization.internal.TripleSerializer.a(medium, p1 as ClassSerialDescriptorBuilder)
            }
            17 -> {
                val medium = target as KSerializer<*>
                val mediumIterable = p1 as List<*>
                return kotlinx.serialization.modules.SerializersModuleCollector.DefaultImpls.a(medium, mediumIterable)
            }
            18 -> {
                val medium = target as String
                val mediumBuilder = p1 as WritableMap
                mediumBuilder.putString("subtitleTracks", medium)
            }
            19 -> {
                val medium = target as java.util.ArrayList<*>
                val mediumBuilder = p1 as WritableMap
                val array = com.facebook.react.bridge.Arguments.createArray()
                // Each NamedValue becomes a map of identifier and value, in list order. An empty
                // list still writes an empty metadata array.
                medium.forEachIndexed { index, item ->
                    val nam = item as metadata.NamedValue
                    val mapNam = com.facebook.react.bridge.Arguments.createMap()
                    mapNam.putString("identifier", nam.identifier)
                    mapNam.putString("value", nam.value)
                    array.pushMap(mapNam)
                }
                mediumBuilder.putArray("metadata", array)
            }
            20 -> {
                val medium = target as theme.Refreshable
                val user = p1 as Int
                val mediumInner = medium.activity
                // p1 values 16 and 32 each select their own theme, and any other value selects the
                // third. applyTheme runs only after setTheme.
                when (user) {
                    16 -> mediumInner.setTheme(2132017874)
                    32 -> mediumInner.setTheme(2132017852)
                    else -> mediumInner.setTheme(2132017860)
                }
                medium.themeController.applyTheme(mediumInner, medium)
            }
            21 -> {
                val medium = target as com.facebook.react.bridge.Promise
                return com.brentvatne.react.VideoManagerModule.g(medium, p1 as video.VideoSource)
            }
            22 -> {
                val medium = target as Boolean
                return com.brentvatne.react.VideoManagerModule.a(medium, p1 as video.VideoSource)
            }
            else -> {
                val medium = target as InAppUpdateModule
                return InAppUpdateModule.c(medium, p1 as updates.UpdateResult)
            }
        }
        return Unit
    }
}
