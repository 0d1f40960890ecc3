/*
 * Prints, rather than asserts, what a real start produces. Robolectric runs MainActivity up to
 * visible, and the example then shows the started component, the window's edge-to-edge state and
 * the React context's native modules. It also asks two modules a question each through a
 * RecordingPromise.
 */
package com.zalterex

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The start: the host's part. Robolectric builds MainApplication from the manifest, then MainActivity. */
@RunWith(RobolectricTestRunner::class)
class StartExample {
  @Test
  fun start() {
    // setup() runs create, start, postCreate, resume and visible in turn, so the window flags and
    // the React host are in place when they are read.
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val window = activity.window
    println("main component: ${activity.reactActivityDelegate.startedComponent}")
    println("edge to edge: decorFitsSystemWindows=${window.decorFitsSystemWindows()} " +
        "statusBar=#%08x navigationBar=#%08x".format(window.statusBarColor, window.navigationBarColor) +
        " navigationBarContrastEnforced=${window.isNavigationBarContrastEnforced}")
    val context = (activity.application as MainApplication).reactHost.currentReactContext
    println("modules: " + context.nativeModules.joinToString { it.name })
    val ads = RecordingPromise()
    context.getNativeModule(InterstitialAdModule::class.java)!!.isAvailable(ads)
    val crop = RecordingPromise()
    context.getNativeModule(KayoImagePickerModule::class.java)!!.isCropSupported(crop)
    // Runs the tasks queued on the main looper, so a promise that is settled from a posted task
    // has its value before it is read below.
    ShadowLooper.idleMainLooper()
    // value calls single(), so a module that did not settle, or settled twice, makes the example
    // throw here.
    println("InterstitialAdModule.isAvailable: ${ads.value}")
    println("KayoImagePickerModule.isCropSupported: ${crop.value}")
  }
}
