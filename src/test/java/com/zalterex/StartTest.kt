/*
 * Asserts what a full Robolectric start of MainActivity leaves behind: the app's SDK and
 * entry-point setup, the ZalteRex component, the edge-to-edge window colors, and a React context
 * that holds this activity and exactly the listed modules.
 */
package com.zalterex

import com.facebook.appevents.AppEventsLogger
import com.facebook.react.ReactNativeApplicationEntryPoint
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
  @Test
  fun startBuildsTheAppWithEdgeToEdgeBarsAndTheReactHost() {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val app = activity.application as MainApplication
    assertSame(app, AppEventsLogger.activatedApp)
    assertTrue(ReactNativeApplicationEntryPoint.loaded)
    assertEquals("ZalteRex", activity.reactActivityDelegate.startedComponent)

    val window = activity.window
    assertFalse(window.decorFitsSystemWindows())
    assertEquals(0, window.statusBarColor)
    // 0xe6ffffff is a Long literal in Kotlin, and toInt() wraps it to the negative Int that
    // navigationBarColor returns: white at alpha 230 of 255.
    assertEquals(0xe6ffffff.toInt(), window.navigationBarColor)

    val context = app.reactHost.currentReactContext
    assertSame(activity, context.currentActivity)
    // List equality also checks order, so a module that is added, dropped or reordered fails this
    // test.
    assertEquals(
        listOf("ReactNativeBiometrics", "RewardedAdModule", "InterstitialAdModule", "InAppUpdateModule", "AppReloadModule",
            "AppExitModule", "KayoImagePickerModule"),
        context.nativeModules.map { it.name })
  }
}
