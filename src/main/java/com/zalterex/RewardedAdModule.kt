/*
 * Connects JavaScript to RewardedAdController. isAvailable passes on the controller's
 * configuration check. showRewardedAd reads the optional options, asks the controller to show an
 * ad on the current activity, and resolves with the map makeResult builds when the controller
 * calls back. Every outcome here resolves and none rejects, so JavaScript tells success from
 * failure by rewarded and message.
 */
package com.zalterex

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap

/**
 * React Native bridge for AppLovin MAX rewarded ads over [RewardedAdController].
 */
class RewardedAdModule(reactContext: ReactApplicationContext) :
  ReactContextBaseJavaModule(reactContext) {

  override fun getName(): String = "RewardedAdModule"

  /**
   * Returns true when SDK credentials are populated and ready to use.
   */
  @ReactMethod
  fun isAvailable(promise: Promise) {
    promise.resolve(RewardedAdController.isConfigured())
  }

  /**
   * Show a MAX rewarded ad.
   *
   * @param options  Object with optional `userId` and `placement` strings.
   * @param promise  Resolved with `{ rewarded, message }` and the ad's details when the ad
   *                 closes, fails to show, or is skipped.
   */
  @ReactMethod
  fun showRewardedAd(options: ReadableMap?, promise: Promise) {
    val activity = reactApplicationContext.currentActivity
    // Without an activity the controller is never called, and JS gets rewarded false with message
    // no_activity.
    if (activity == null) {
      promise.resolve(makeResult(false, "no_activity", null))
      return
    }
    val userId = options.stringOrNull("userId")
    val placement = options.stringOrNull("placement")
    // The promise is resolved only in this callback. A null snapshot leaves only rewarded and any
    // message in the map.
    RewardedAdController.showAd(activity, userId, placement, object : RewardedAdController.ShowCallback {
      override fun onResult(
        rewarded: Boolean,
        errorMessage: String?,
        snapshot: RewardedAdController.AdSnapshot?,
      ) {
        promise.resolve(makeResult(rewarded, errorMessage, snapshot))
      }
    })
  }

  /**
   * A null map and a missing key both give null, so JS may pass no options at all or leave out
   * either key.
   */
  private fun ReadableMap?.stringOrNull(key: String): String? =
    if (this != null && hasKey(key)) getString(key) else null

  /**
   * Example: rewarded true, no message, and a snapshot holding only revenue 0.01 gives {rewarded:
   * true, revenue: 0.01}. rewarded is the one key that is always present.
   */
  private fun makeResult(
    rewarded: Boolean,
    message: String?,
    snapshot: RewardedAdController.AdSnapshot?,
  ): WritableMap {
    return Arguments.createMap().apply {
      putBoolean("rewarded", rewarded)
      // Null values are left out, so JS sees them as absent.
      if (message != null) putString("message", message)
      snapshot?.networkName?.let { putString("networkName", it) }
      snapshot?.networkPlacement?.let { putString("networkPlacement", it) }
      snapshot?.placement?.let { putString("placement", it) }
      snapshot?.adUnitId?.let { putString("adUnitId", it) }
      snapshot?.creativeId?.let { putString("creativeId", it) }
      snapshot?.dspName?.let { putString("dspName", it) }
      snapshot?.format?.let { putString("format", it) }
      // Revenue is written as a double and rewardAmount as an int; every other detail is a string.
      snapshot?.revenue?.let { putDouble("revenue", it) }
      snapshot?.revenuePrecision?.let { putString("revenuePrecision", it) }
      snapshot?.rewardAmount?.let { putInt("rewardAmount", it) }
      snapshot?.rewardLabel?.let { putString("rewardLabel", it) }
    }
  }
}
