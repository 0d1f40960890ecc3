/*
 * Runs the AppLovin MAX interstitial flow for one request at a time: it initializes the SDK once,
 * lazily creates a single shared MaxInterstitialAd, then shows it at once if cached or loads it
 * under an 8-second timeout. The object is its own MaxAdListener, so each load, display and hide
 * callback feeds back into shared pending state: the caller's ShowCallback, a weak reference to
 * the activity and the placement. That state is cleared by finishCallback exactly once per
 * request, and each lifecycle phase is forwarded to one optional listener only while a request is
 * pending.
 */
package com.zalterex

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

/**
 * AppLovin MAX interstitial orchestration.
 */
object InterstitialAdController : MaxAdListener {
  private const val TAG = "InterstitialAd"

  // ─── SDK configuration ───────────────────────────────────────────────────
  private const val SDK_KEY = "YOUR_APPLOVIN_SDK_KEY"

  private const val AD_UNIT_ID = "YOUR_AD_UNIT_ID"

  // ─── MAX lifecycle phase tags ─────────────────────────────────────────────
  const val PHASE_LOAD_START = "loadStart"
  const val PHASE_SHOW = "show"
  const val PHASE_COMPLETE = "complete"

  /**
   * Created once by ensureInterstitialAd with the activity of the first request and reused for
   * every later request.
   */
  @Volatile private var interstitialAd: MaxInterstitialAd? = null
  /**
   * Weak, so a pending load does not keep a closed activity alive; onAdLoaded reports no_activity
   * if it has been collected.
   */
  @Volatile private var pendingActivityRef: WeakReference<Activity>? = null
  @Volatile private var pendingPlacement: String? = null
  @Volatile private var lifecycleListener: LifecycleListener? = null
  /**
   * sdkInitStarted lets only the first caller start SDK initialization; sdkInitialized turns true
   * only in the SDK's completion callback.
   */
  private val sdkInitStarted = AtomicBoolean(false)
  private val sdkInitialized = AtomicBoolean(false)

  // ─── Lifecycle listener ───────────────────────────────────────────────────

  /**
   * Register a listener that receives MAX SDK lifecycle events with the
   * placement passed to [showAd].
   * Pass null to unregister.
   */
  fun setLifecycleListener(listener: LifecycleListener?) {
    // Only one listener is held, so a new registration replaces the previous one.
    lifecycleListener = listener
  }

  // ─── Public API ──────────────────────────────────────────────────────────

  /**
   * Returns true if the SDK key and ad unit ID are both populated.
   * Callers should skip showing the ad if this returns false.
   */
  val isConfigured: Boolean
    get() = SDK_KEY.isNotBlank() && AD_UNIT_ID.isNotBlank()

  /**
   * Initialize the SDK and show an interstitial.
   *
   * [callback] receives:
   * - `shown = true`  — ad was displayed and then hidden.
   * - `shown = false` — SDK not configured, load failed, load timed out,
   *   show failed, no activity, or replaced by a newer request.
   *   `errorMessage` contains the reason.
   */
  fun showAd(activity: Activity, placement: String?, callback: ShowCallback) {
    if (!isConfigured) {
      callback.onResult(false, "not_configured")
      return
    }
    // The rest of the request runs from the main-looper handler, the same handler that runs the
    // retry and timeout runnables.
    mainHandler.post {
      ensureSdkInitialized(activity) {
        showAdWhenReady(activity, callback, placement)
      }
    }
  }

  // ─── MaxAdListener ────────────────────────────────────────────────────────

  override fun onAdLoaded(ad: MaxAd) {
    Log.i(TAG, "onAdLoaded")
    val activity = pendingActivityRef?.get()
    val mad = interstitialAd
    // Without a pending request, a loaded ad is simply kept cached, so the next showAd finds it
    // ready, for example after the reload triggered by onAdHidden.
    if (pendingCallback == null || mad == null) return
    if (activity == null || activity.isFinishing || activity.isDestroyed) {
      finishCallback(false, "no_activity")
      return
    }
    showCurrent(activity, mad)
  }

  override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
    Log.w(TAG, "onAdLoadFailed: ${error.code} ${error.message}")
    // With no pending request, this only cancels the timeout and reports nothing.
    finishCallback(false, "Load failed: ${error.message}")
  }

  override fun onAdDisplayed(ad: MaxAd) {
    Log.i(TAG, "onAdDisplayed")
    emitLifecycle(PHASE_SHOW)
  }

  override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
    Log.w(TAG, "onAdDisplayFailed: ${error.code} ${error.message}")
    finishCallback(false, "Display failed: ${error.message}")
    // The SDK's ad is loaded again so a later request can show it at once; failures of this reload
    // are ignored.
    try { interstitialAd?.loadAd() } catch (_: Exception) {}
  }

  override fun onAdClicked(ad: MaxAd) {}

  override fun onAdHidden(ad: MaxAd) {
    Log.i(TAG, "onAdHidden")
    // This must come before finishCallback, because emitLifecycle drops events once
    // pendingCallback is cleared.
    emitLifecycle(PHASE_COMPLETE)
    finishCallback(true, null)
    try { interstitialAd?.loadAd() } catch (_: Exception) {}
  }

  // ─── Internal helpers ─────────────────────────────────────────────────────

  private fun emitLifecycle(phase: String) {
    // Events are emitted only while a request is pending.
    if (pendingCallback == null) return
    val placement = pendingPlacement
    try {
      lifecycleListener?.onLifecycle(phase, placement)
    } catch (e: Exception) {
      Log.w(TAG, "lifecycle listener threw", e)
    }
  }

  private val mainHandler = Handler(Looper.getMainLooper())

  private fun ensureInterstitialAd(activity: Activity): MaxInterstitialAd {
    interstitialAd?.let { return it }
    val ad = MaxInterstitialAd(AD_UNIT_ID, activity)
    ad.setListener(this)
    interstitialAd = ad
    return ad
  }

  private fun showCurrent(activity: Activity, ad: MaxInterstitialAd) {
    cancelLoadTimeout()
    try {
      // A blank placement is treated as no placement and uses the overload without a name.
      val name = pendingPlacement?.takeIf { it.isNotBlank() }
      if (name != null) ad.showAd(name, activity) else ad.showAd(activity)
    } catch (e: Exception) {
      Log.w(TAG, "showAd failed", e)
      finishCallback(false, e.message ?: "showAd failed")
    }
  }

  private fun ensureSdkInitialized(activity: Activity, onReady: () -> Unit) {
    if (sdkInitialized.get()) {
      onReady()
      return
    }
    val appCtx = activity.application
    // A second caller arriving while initialization runs polls every 200 ms until sdkInitialized
    // is set, then runs its own onReady.
    if (!sdkInitStarted.compareAndSet(false, true)) {
      // Initialization already in progress; retry shortly.
      mainHandler.postDelayed({ ensureSdkInitialized(activity, onReady) }, 200)
      return
    }
    val initConfig = AppLovinSdkInitializationConfiguration
        .builder(SDK_KEY, appCtx)
        .setMediationProvider("max")
        .build()
    val sdk = AppLovinSdk.getInstance(appCtx)
    // AppLovinSdkBootstrap.applySettingsBeforeInit is called after getInstance and before
    // initialize.
    AppLovinSdkBootstrap.applySettingsBeforeInit(appCtx)
    sdk.initialize(initConfig) {
      sdkInitialized.set(true)
      Log.i(TAG, "AppLovin sdk initialized for interstitial")
      onReady()
    }
  }

  @Volatile private var pendingCallback: ShowCallback? = null
  @Volatile private var loadTimeoutRunnable: Runnable? = null
  // ─── Timeout & state management ──────────────────────────────────────────

  private fun finishCallback(shown: Boolean, errorMessage: String?) {
    // The timeout is cancelled first so it cannot fire for a request that already ended.
    cancelLoadTimeout()
    val cb = pendingCallback ?: return
    // Pending state is cleared before the callback runs, so repeat calls are no-ops and the
    // callback may start a new showAd.
    pendingCallback = null
    pendingActivityRef = null
    pendingPlacement = null
    try {
      cb.onResult(shown, errorMessage)
    } catch (e: Exception) {
      Log.w(TAG, "callback threw", e)
    }
  }

  private fun replacePending(callback: ShowCallback, activity: Activity, placement: String?) {
    cancelLoadTimeout()
    // The superseded caller gets false before its state is overwritten; unlike finishCallback, an
    // exception it throws is not caught here.
    pendingCallback?.onResult(false, "Replaced by new request")
    pendingCallback = callback
    pendingActivityRef = WeakReference(activity)
    pendingPlacement = placement
  }

  private fun scheduleLoadTimeout() {
    cancelLoadTimeout()
    val run = Runnable {
      // If the request already finished, the runnable does nothing.
      if (pendingCallback != null) {
        Log.w(TAG, "load timed out")
        finishCallback(false, "load_timeout")
      }
    }
    loadTimeoutRunnable = run
    mainHandler.postDelayed(run, LOAD_TIMEOUT_MS)
  }

  private fun cancelLoadTimeout() {
    loadTimeoutRunnable?.let { mainHandler.removeCallbacks(it) }
    loadTimeoutRunnable = null
  }

  /**
   * Load timeout in milliseconds, counted from scheduleLoadTimeout until showCurrent or
   * finishCallback cancels it.
   */
  private const val LOAD_TIMEOUT_MS = 8_000L

  private fun showAdWhenReady(
    activity: Activity,
    callback: ShowCallback,
    placement: String?,
  ) {
    val mad = ensureInterstitialAd(activity)
    replacePending(callback, activity, placement)

    // A cached ad is shown at once, with no timeout and no loadStart event.
    if (mad.isReady) {
      showCurrent(activity, mad)
      return
    }

    // The timeout is armed before loadAd; a synchronous throw reaches finishCallback, which
    // cancels it again.
    scheduleLoadTimeout()
    emitLifecycle(PHASE_LOAD_START)
    try {
      mad.loadAd()
    } catch (e: Exception) {
      Log.w(TAG, "loadAd failed", e)
      finishCallback(false, e.message ?: "loadAd failed")
    }
  }

  /**
   * Callback for [showAd].  `shown` is true only when the MAX SDK fires
   * `onAdHidden` after a display.
   */
  fun interface ShowCallback {
    /**
     * Called at most once per request, with errorMessage null only on success.
     */
    fun onResult(shown: Boolean, errorMessage: String?)
  }

  /**
   * Receives MAX lifecycle events tagged with the placement from [showAd].
   * [phase] is one of [PHASE_LOAD_START], [PHASE_SHOW], or [PHASE_COMPLETE].
   */
  fun interface LifecycleListener {
    /**
     * The placement is the one given to showAd, or null.
     */
    fun onLifecycle(phase: String, placement: String?)
  }
}
