/*
 * Gives JavaScript a reload call that asks the React host to reload, passing the module's name as
 * the reason. The application must implement ReactApplication, or the cast throws
 * ClassCastException.
 */
package com.zalterex

import com.facebook.react.ReactApplication
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

/** React Native bridge that reloads the React host. */
class AppReloadModule(reactContext: ReactApplicationContext) :
  ReactContextBaseJavaModule(reactContext) {

  override fun getName(): String = "AppReloadModule"

  /** Reloads the host: JavaScript starts again over newly made modules. */
  @ReactMethod
  fun reload() {
    (reactApplicationContext.applicationContext as ReactApplication).reactHost.reload(name)
  }
}
