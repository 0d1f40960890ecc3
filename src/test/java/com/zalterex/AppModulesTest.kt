/*
 * Calls three app native modules taken from the React host that MainActivity starts: in-app
 * update, reload and exit. The update module is checked against the version offered by the Play
 * update manager. module looks a type up in the current context by default, so a lookup made after
 * reload resolves against the new context.
 */
package com.zalterex

import android.os.Process
import com.facebook.react.bridge.ReactContext
import com.google.android.play.core.appupdate.AppUpdateManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowProcess

@RunWith(RobolectricTestRunner::class)
class AppModulesTest {
  private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
  private val host = (activity.application as MainApplication).reactHost

  private fun <T> module(type: Class<T>, context: ReactContext = host.currentReactContext) =
      context.getNativeModule(type)!!

  @Test
  fun updateCheckAndStartSettleWithPlaysAnswer() {
    val update = module(InAppUpdateModule::class.java)
    val promises = List(3) { RecordingPromise() }
    update.checkForUpdate(promises[0])
    // offerUpdate sets what later checks see. Resetting it to 0 in finally keeps the offer out of
    // other tests even if a call throws.
    AppUpdateManager.offerUpdate(42)
    try {
      update.checkForUpdate(promises[1])
      update.startUpdate(promises[2])
    } finally {
      AppUpdateManager.offerUpdate(0)
    }
    assertEquals(
        listOf(mapOf("available" to false, "versionCode" to 0, "started" to false),
            mapOf("available" to true, "versionCode" to 42, "started" to false),
            mapOf("available" to true, "versionCode" to 42, "started" to true)),
        promises.map { it.value })
  }

  @Test
  fun reloadMakesNewModules() {
    val before = host.currentReactContext
    module(AppReloadModule::class.java).reload()
    val after = host.currentReactContext
    // Reload deactivates the old context and builds new instances of the same modules, still bound
    // to the same activity.
    assertFalse(before.hasActiveReactInstance())
    assertEquals(before.nativeModules.map { it.name }, after.nativeModules.map { it.name })
    assertTrue(before.nativeModules.none { it in after.nativeModules })
    assertSame(activity, after.currentActivity)
  }

  @Test
  fun exitFinishesTheActivityAndEndsTheProcess() {
    module(AppExitModule::class.java).exitApp()
    assertTrue(activity.isFinishing)
    // Exit both finishes the activity and kills the current process as recorded by the shadow.
    assertTrue(ShadowProcess.wasKilled(Process.myPid()))
  }
}
