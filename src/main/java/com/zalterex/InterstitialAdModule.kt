package com.zalterex

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule

/**
 * React Native bridge for AppLovin MAX interstitial ads.
 *
 * Emits DeviceEventEmitter events at three lifecycle moments tagged with the
 * placement that triggered the showing:
 *   InterstitialAd:loadStart  — load is fired (ad not yet cached)
 *   InterstitialAd:show       — ad becomes visible
 *   InterstitialAd:complete   — ad dismissed
 */
class InterstitialAdModule(reactContext: ReactApplicationContext) :
  ReactContextBaseJavaModule(reactContext) {

  companion object {
    private const val EVENT_LOAD_START = "InterstitialAd:loadStart"
    private const val EVENT_SHOW = "InterstitialAd:show"
    private const val EVENT_COMPLETE = "InterstitialAd:complete"

    private fun forwardLifecycle(
      module: InterstitialAdModule,
      phase: String,
      placement: String?,
    ) {
      // Phases outside the three known tags are dropped without emitting anything.
      val eventName = when (phase) {
        InterstitialAdController.PHASE_LOAD_START -> EVENT_LOAD_START
        InterstitialAdController.PHASE_SHOW -> EVENT_SHOW
        InterstitialAdController.PHASE_COMPLETE -> EVENT_COMPLETE
        else -> return
      }
      // Phase tags map to event names, for example "show" becomes "InterstitialAd:show".
      module.emitLifecycle(eventName, placement)
    }

    private fun resolveShowResult(
      promise: Promise,
      module: InterstitialAdModule,
      shown: Boolean,
      errorMessage: String?,
    ) {
      promise.resolve(module.makeResult(shown, errorMessage))
    }
  }

  init {
    // The controller is a singleton holding one listener, so the most recently constructed module
    // receives all lifecycle events.
    InterstitialAdController.setLifecycleListener { phase, placement ->
      forwardLifecycle(this, phase, placement)
    }
  }

  private fun emitLifecycle(eventName: String, placement: String?) {
    // Events are dropped while no React instance is active.
    if (!reactApplicationContext.hasActiveReactInstance()) return
    val params: WritableMap = Arguments.createMap()
    // The key is omitted when placement is null, so JS sees it as absent rather than null.
    if (placement != null) params.putString("placement", placement)
    reactApplicationContext
        .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
        .emit(eventName, params)
  }

  override fun getName(): String = "InterstitialAdModule"

  /**
   * Calls from the JS event emitter are accepted, but events are emitted whether or not anything
   * listens.
   */
  @ReactMethod
  fun addListener(eventName: String) {
    // No-op.
  }

  @ReactMethod
  fun removeListeners(count: Int) {
    // No-op.
  }

  /**
   * Returns true when SDK credentials are populated and ready to use.
   */
  @ReactMethod
  fun isAvailable(promise: Promise) {
    promise.resolve(InterstitialAdController.isConfigured)
  }

  /**
   * Show a MAX interstitial ad.
   *
   * @param options  Object with optional `placement` string identifying the
   *                 trigger.  When null the ad is shown with no placement.
   * @param promise  Resolved with `{ shown, message }` when the ad dismisses,
   *                 fails to show, or is skipped.
   */
  @ReactMethod
  fun showInterstitialAd(options: ReadableMap?, promise: Promise) {
    // Checked before looking up the activity, so an unconfigured build resolves without one.
    if (!InterstitialAdController.isConfigured) {
      promise.resolve(makeResult(false, "not_configured"))
      return
    }

    // Every outcome resolves the promise; failures are reported through shown = false and message
    // rather than a rejection.
    val activity = reactApplicationContext.currentActivity
    if (activity == null) {
      promise.resolve(makeResult(false, "no_activity"))
      return
    }

    val placement = if (options != null && options.hasKey("placement"))
      // A key present with a null value yields a null placement.
      options.getString("placement")
    else null

    // The controller reports each request once, so the promise resolves once.
    InterstitialAdController.showAd(activity, placement) { shown, errorMessage ->
      resolveShowResult(promise, this, shown, errorMessage)
    }
  }

  private fun makeResult(shown: Boolean, message: String?): WritableMap {
    return Arguments.createMap().apply {
      putBoolean("shown", shown)
      // On success message is null and the key is left out.
      if (message != null) putString("message", message)
    }
  }
}
