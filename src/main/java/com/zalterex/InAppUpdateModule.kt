/*
 * Bridges Play's update check and update start to JavaScript through one stored promise. Each call
 * keeps its promise and starts a Play request with a ResultDispatcher of kind 23.
 * settleUpdateResult later resolves that promise with Play's answer and clears it.
 */
package com.zalterex

import app.bridge.callbacks.ResultDispatcher
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.google.android.play.core.appupdate.AppUpdateManager
import updates.UpdateResult

/** React Native bridge for Google Play's in-app update. */
class InAppUpdateModule(reactContext: ReactApplicationContext) :
  ReactContextBaseJavaModule(reactContext) {

  private val updateManager = AppUpdateManager(reactContext)
  /**
   * Holds only the latest caller's promise, and null means nothing is waiting. A second call made
   * before Play answers replaces the stored promise, and the earlier one is then never settled
   * here.
   */
  private var pendingPromise: Promise? = null

  override fun getName(): String = "InAppUpdateModule"

  /** Resolves {available, versionCode, started} once Play answers. */
  @ReactMethod
  fun checkForUpdate(promise: Promise) {
    pendingPromise = promise
    updateManager.requestUpdateInfo(ResultDispatcher(this, RESULT_KIND))
  }

  /** Starts the available update; resolves as checkForUpdate does, with started set. */
  @ReactMethod
  fun startUpdate(promise: Promise) {
    val activity = currentActivity
    // startUpdate needs the activity, so without one this call rejects at once and leaves any
    // earlier pending promise untouched.
    if (activity == null) {
      promise.reject("E_NO_ACTIVITY", "No current activity")
      return
    }
    pendingPromise = promise
    updateManager.startUpdate(activity, ResultDispatcher(this, RESULT_KIND))
  }

  companion object {
    /** ResultDispatcher's branch that hands Play's answer to [settleUpdateResult]. */
    private const val RESULT_KIND = 23

    /** Settles the pending promise with Play's answer. */
    @JvmStatic
    fun settleUpdateResult(module: InAppUpdateModule, result: UpdateResult) {
      val promise = module.pendingPromise ?: return
      // Cleared before resolving, so a later answer finds null and returns instead of settling the
      // same promise twice.
      module.pendingPromise = null
      promise.resolve(Arguments.createMap().apply {
        putBoolean("available", result.available)
        putInt("versionCode", result.versionCode)
        putBoolean("started", result.started)
      })
    }
  }
}
