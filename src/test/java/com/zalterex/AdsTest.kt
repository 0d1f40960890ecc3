/*
 * Exercises the interstitial and rewarded ad modules through the React context that MainActivity's
 * host creates. Results are read from RecordingPromise and JS events from context.jsCalls.
 * FullscreenAd.loadMillis sets how long a simulated load takes on the main looper, so tests
 * advance time with idle to reach load, show or timeout, and it is reset after each test. Every
 * show also starts a reload, so whether the next show finds a cached ad depends on the load time
 * set before it.
 */
package com.zalterex

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.FullscreenAd
import com.applovin.sdk.AppLovinSdk
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.ReactApplicationContext
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AdsTest {
  private val context: ReactApplicationContext =
      (Robolectric.buildActivity(MainActivity::class.java).setup().get().application as MainApplication)
          .reactHost.currentReactContext
  private val interstitial = context.getNativeModule(InterstitialAdModule::class.java)!!
  private val rewarded = context.getNativeModule(RewardedAdModule::class.java)!!

  @After fun resetLoadTime() { FullscreenAd.loadMillis = 0 }

  private fun idle(millis: Long = 0) = ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS)

  private fun showInterstitial(options: JavaOnlyMap?): RecordingPromise {
    // Clearing the JS call log first lets events() see only this show's events.
    context.jsCalls.clear()
    return RecordingPromise().also { interstitial.showInterstitialAd(options, it) }
  }

  /**
   * Each JS call is reduced to its second and third entries, the event name and its payload.
   */
  private fun events() = context.jsCalls.map { it[1] to it[2] }

  /** Leaves no ad cached: shows one with a fast load, then makes the reload take [loadMillis]. */
  private fun leaveNoAdCached(loadMillis: Long) {
    // The second show consumes the ad that the first show's reload cached, so only the slow reload
    // it starts remains.
    showInterstitial(null); idle(10)
    FullscreenAd.loadMillis = loadMillis
    showInterstitial(null); idle(10)
  }

  private val error = object : MaxError {
    override fun getCode() = -1
    override fun getMessage() = "no fill"
  }

  @Test
  fun interstitialShowsLoadsAndTagsEveryPhaseWithThePlacement() {
    val available = RecordingPromise().also { interstitial.isAvailable(it) }
    assertEquals(true, available.value)
    val placed = JavaOnlyMap().apply { putString("placement", "level_end") }
    showInterstitial(placed); idle(10)
    // The ad that the first show's reload cached is shown at once, without a load.
    val cached = showInterstitial(placed); idle()
    assertEquals(mapOf("shown" to true), cached.value)
    assertEquals(listOf("InterstitialAd:show", "InterstitialAd:complete"), events().map { it.first })
    // The placement is copied into the event payloads; here the first, show, is checked.
    assertEquals(mapOf("placement" to "level_end"), events()[0].second)

    leaveNoAdCached(5_000)
    // With no cached ad, the show waits out the full 5000 ms load and emits loadStart before show
    // and complete. Every payload is empty when no placement is given.
    val loaded = showInterstitial(null); idle(5_000)
    assertEquals(
        listOf("InterstitialAd:loadStart", "InterstitialAd:show", "InterstitialAd:complete"),
        events().map { it.first })
    events().forEach { assertEquals(emptyMap<String, Any>(), it.second) }
    assertEquals(mapOf("shown" to true), loaded.value)
  }

  @Test
  fun interstitialFailuresResolveOnceWithTheirMessage() {
    leaveNoAdCached(60_000)
    // A load longer than the wait resolves with load_timeout within 8000 ms.
    val timedOut = showInterstitial(null); idle(8_000)
    assertEquals(mapOf("shown" to false, "message" to "load_timeout"), timedOut.value)
    idle(60_000) // the late load finds no request and reports nothing more
    // settlements counts every resolve or reject, so a count of 1 shows the late load did not
    // settle the promise again.
    assertEquals(1, timedOut.settlements.size)

    leaveNoAdCached(60_000)
    val replaced = showInterstitial(null); idle()
    val newer = showInterstitial(null); idle()
    // A second show while the first is still loading settles the first with the replacement
    // message. A load failure then settles the newer one with the error's message after a prefix.
    assertEquals(mapOf("shown" to false, "message" to "Replaced by new request"), replaced.value)
    InterstitialAdController.onAdLoadFailed("unit", error)
    assertEquals(mapOf("shown" to false, "message" to "Load failed: no fill"), newer.value)

    val displayFailed = showInterstitial(null); idle()
    InterstitialAdController.onAdDisplayFailed(object : MaxAd by proxyAd() {}, error)
    // The display failure's message is the one kept, even though a load failure is reported after
    // it.
    InterstitialAdController.onAdLoadFailed("unit", error)
    assertEquals(mapOf("shown" to false, "message" to "Display failed: no fill"), displayFailed.value)
    // Lets the pending slow load finish before the next case.
    idle(60_000)

    val noActivity = ReactApplicationContext(context)
    val detached = RecordingPromise()
    // A context without a current activity resolves at once with no_activity.
    InterstitialAdModule(noActivity).showInterstitialAd(null, detached)
    assertEquals(mapOf("shown" to false, "message" to "no_activity"), detached.value)
  }

  @Test
  fun rewardedResolvesTheRewardAndTheAdSnapshot() {
    assertEquals(true, RecordingPromise().also { rewarded.isAvailable(it) }.value)
    val options = JavaOnlyMap().apply { putString("userId", "player-7"); putString("placement", "bonus") }
    val promise = RecordingPromise().also { rewarded.showRewardedAd(options, it) }
    idle(10)
    // The userId option is applied to the SDK settings as the user identifier.
    assertEquals("player-7", AppLovinSdk.getInstance(context).settings.userIdentifier)
    // The rewarded result combines the reward flag and placement with fields taken from the shown
    // ad, such as format, network, unit and reward amount, and has no message on success.
    val result = promise.value as Map<*, *>
    assertEquals(true, result["rewarded"])
    assertEquals("bonus", result["placement"])
    assertEquals("REWARDED", result["format"])
    assertEquals("max", result["networkName"])
    assertEquals("YOUR_REWARDED_AD_UNIT_ID", result["adUnitId"])
    assertEquals(0, result["rewardAmount"])
    assertFalse(result.containsKey("message"))

    FullscreenAd.loadMillis = 60_000
    RecordingPromise().also { rewarded.showRewardedAd(null, it) }; idle(10) // shows the cached ad
    // With the 60 s load, the first show uses the cached ad and the second finds none. onAdHidden
    // then settles the waiting second one as closed without reward.
    val closed = RecordingPromise().also { rewarded.showRewardedAd(null, it) }; idle()
    RewardedAdController.onAdHidden(proxyAd())
    assertEquals(mapOf("rewarded" to false, "message" to "Ad closed without reward"), closed.value)
  }

  /**
   * getRevenue returns a primitive double, so it gets -1.0 instead of the null that every other
   * method returns.
   */
  private fun proxyAd(): MaxAd = java.lang.reflect.Proxy.newProxyInstance(
      MaxAd::class.java.classLoader, arrayOf(MaxAd::class.java)) { _, m, _ ->
        if (m.name == "getRevenue") -1.0 else null } as MaxAd
}
