/*
 * Adapts a one-argument function call to one of several fixed static calls, chosen by the type
 * value given at construction. Each invoke casts p1 to the argument type its branch expects and
 * returns that call's result, so an argument of the wrong type throws ClassCastException before
 * anything is called. Values 0 to 28 each select their own branch, and any other value falls to
 * the last branch.
 */
package app.dispatch2

import screens.ActiveStateEvent
import screens.ActivityAwareEvent
import screens.ActivityState
import screens.StateHolder

import android.view.View

import sessions.SessionInput

import com.facebook.react.ReactHost
import com.facebook.react.bridge.WritableMap
import com.facebook.react.common.mapbuffer.MapBuffer
import com.facebook.react.common.mapbuffer.ReadableMapBuffer
import com.facebook.react.defaults.DefaultReactHost
import com.facebook.react.defaults.DefaultReactHostDelegate
import com.facebook.react.internal.featureflags.ReactNativeFeatureFlagsLocalAccessor
import com.facebook.react.packagerconnection.FileIoHandler
import com.facebook.react.packagerconnection.PackagerConnectionSettings
import com.google.firebase.sessions.FirebaseSessionsComponent
import com.swmansion.gesturehandler.RNSVGHitTester
import com.swmansion.gesturehandler.core.GestureHandler
import com.swmansion.gesturehandler.core.GestureHandlerOrchestrator

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.debug.internal.DebugProbesImpl
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptorsKt
import kotlinx.serialization.json.JsonElementSerializer
import kotlinx.serialization.json.JsonObject

import kotlin.coroutines.CoroutineContext
import kotlin.time.InstantKt

/**
 * type is read on every invoke, so one instance always forwards to the same call.
 */
class DispatchFunction(val type: Int) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? = when (type) {
      0 -> ReactNativeFeatureFlagsLocalAccessor.b(p1 as String)
      1 -> ReactNativeFeatureFlagsLocalAccessor.a(p1 as String)
      2 -> RNSVGHitTester.a(p1 as View)
      3 -> {
          // Returns whatever state() yields for the holder.
          val holder = p1 as StateHolder
          holder.state()
      }
      4 -> {
          // The cast only checks the type: the holder itself is returned, so a holder that is not
          // an ActiveStateEvent throws instead.
          val holder = p1 as StateHolder
          holder as ActiveStateEvent
      }
      5 -> {
          // Returns a Boolean that is true only when the owner's activityState is INACTIVE.
          val holder = p1 as StateHolder
          val event = holder as ActivityAwareEvent
          (event.owner().activityState == ActivityState.INACTIVE)
      }
      6 -> {
          // The number is only type-checked; the result is 0.0f for any input.
          p1 as Number
          0.0f
      }
      7 -> ReactHost.a(p1 as Boolean)
      8 -> ReactHost.b(p1 as Map<*,*>)
      9 -> ReadableMapBuffer.a(p1 as MapBuffer.Entry)
      10 -> DefaultReactHost.a(p1 as Exception)
      11 -> DefaultReactHostDelegate.a(p1 as Exception)
      12 -> FileIoHandler.a(p1 as Map.Entry<*,*>)
      13 -> PackagerConnectionSettings.a(p1 as Map<*,*>)
      14 -> FirebaseSessionsComponent.MainModule.c(p1 as SessionInput)
      15 -> GestureHandlerOrchestrator.c(p1 as GestureHandler)
      // Types 16 to 21 each pass the same Char to a different InstantKt function.
      16 -> InstantKt.b(p1 as Char)
      17 -> InstantKt.e(p1 as Char)
      18 -> InstantKt.c(p1 as Char)
      19 -> InstantKt.a(p1 as Char)
      20 -> InstantKt.f(p1 as Char)
      21 -> InstantKt.d(p1 as Char)
      22 -> CoroutineDispatcher.Key.a(p1 as CoroutineContext.Element)
      23 -> ExecutorCoroutineDispatcher.Key.a(p1 as CoroutineContext.Element)
      24 -> DebugProbesImpl.b(p1 as DebugProbesImpl.CoroutineOwner)
      25 -> SerialDescriptorsKt.a(p1 as ClassSerialDescriptorBuilder)
      26 -> SerialDescriptorsKt.b(p1 as ClassSerialDescriptorBuilder)
      27 -> JsonElementSerializer.a(p1 as ClassSerialDescriptorBuilder)
      28 -> JsonObject.a(p1 as Map.Entry<*,*>)
      else -> {
        // Any type outside 0 to 28 lands here: the argument must be a WritableMap, and the result
        // is Unit.
        p1 as WritableMap
        Unit
      }
  }
}
