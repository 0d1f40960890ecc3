/*
 * Hosts the React Native root component "ZalteRex". It turns on edge-to-edge drawing with separate
 * status-bar and navigation-bar styles before the activity is created.
 */
package com.zalterex

import android.os.Bundle

import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.facebook.react.defaults.DefaultReactActivityDelegate

import edgetoedge.DarkModeDetector
import edgetoedge.SystemBarStyle
import edgetoedge.EdgeToEdgeSupport

class MainActivity : ReactActivity() {
  override fun getMainComponentName(): String = "ZalteRex"

  override fun onCreate(savedInstanceState: Bundle?) {
    val statusBarStyle = SystemBarStyle(0, 0, 0, DarkModeDetector.INSTANCE)
    val navigationBarStyle =
        SystemBarStyle(
            EdgeToEdgeSupport.defaultLightScrim,
            EdgeToEdgeSupport.defaultDarkScrim,
            0,
            DarkModeDetector.INSTANCE,
        )
    EdgeToEdgeSupport.enable(this, statusBarStyle, navigationBarStyle)
    super.onCreate(null)
  }

  /**
   * fabricEnabled, read from the entry point, decides whether the delegate uses the new renderer.
   */
  override fun createReactActivityDelegate(): ReactActivityDelegate =
      DefaultReactActivityDelegate(this, mainComponentName, DefaultNewArchitectureEntryPoint.fabricEnabled)
}
