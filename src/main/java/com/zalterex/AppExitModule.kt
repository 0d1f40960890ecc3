/*
 * Gives JavaScript one call, exitApp, that closes the current task and then kills the app's own
 * process.
 */
package com.zalterex

import android.os.Process
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

/** React Native bridge that ends the app. */
class AppExitModule(reactContext: ReactApplicationContext) :
  ReactContextBaseJavaModule(reactContext) {

  override fun getName(): String = "AppExitModule"

  /** Finishes the app's task with its activities, then ends the app's process. */
  @ReactMethod
  fun exitApp() {
    // With no current activity the task step is skipped, but the process is still killed.
    currentActivity?.finishAndRemoveTask()
    Process.killProcess(Process.myPid())
  }
}
