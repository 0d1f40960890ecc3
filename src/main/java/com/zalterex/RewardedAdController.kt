/*
 * Runs one rewarded-ad request at a time through AppLovin MAX. showAd checks configuration, then
 * on the main thread initializes the SDK once, reuses a single MaxRewardedAd, records the request
 * and either shows a ready ad or starts a load. The SDK's listener callbacks drive the rest:
 * onAdLoaded shows the ad for a waiting request, reward and revenue events update the snapshot and
 * reward flag, and onAdHidden or a failure callback reports the result through finishCallback. The
 * pending fields, earnedReward and lastSnapshot are shared state: replacePending resets them per
 * request and finishCallback clears the pending ones.
 */
package com.zalterex

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkInitializationConfiguration

import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Loads and shows an AppLovin MAX rewarded ad and reports the outcome to a [ShowCallback].
 */
object RewardedAdController : MaxRewardedAdListener, MaxAdRevenueListener {
    private const val TAG = "RewardedAd"

    /**
     * isConfigured only checks that both values are non-blank before showAd does any work.
     */
    private const val SDK_KEY = "YOUR_APPLOVIN_SDK_KEY"
    private const val REWARDED_AD_UNIT_ID = "YOUR_REWARDED_AD_UNIT_ID"

    /**
     * sdkInitStarted lets exactly one caller start initialization; sdkInitialized is set only in
     * the init completion, after which callers run onReady at once.
     */
    private val sdkInitStarted = AtomicBoolean(false)
    private val sdkInitialized = AtomicBoolean(false)

    /**
     * showAd and the init retries post here, so SDK setup, show and load calls run on the main
     * thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Every field is nullable because captureSnapshot fills each one from whichever ad event
     * supplied it, falling back to the previous snapshot.
     */
    data class AdSnapshot(
        val networkName: String? = null,
        val networkPlacement: String? = null,
        val placement: String? = null,
        val adUnitId: String? = null,
        val creativeId: String? = null,
        val dspName: String? = null,
        val format: String? = null,
        val revenue: Double? = null,
        val revenuePrecision: String? = null,
        val rewardAmount: Int? = null,
        val rewardLabel: String? = null
    )

    /**
     * rewarded is true only when onUserRewarded fired before the ad was hidden; snapshot is null
     * when the request was rejected or replaced.
     */
    interface ShowCallback {
        fun onResult(rewarded: Boolean, errorMessage: String?, snapshot: AdSnapshot?)
    }

    @Volatile
    private var rewardedAd: MaxRewardedAd? = null

    /**
     * Non-null means a request is outstanding; once it is cleared, later listener events produce
     * no result.
     */
    @Volatile
    private var pendingCallback: ShowCallback? = null

    /**
     * Held weakly so a waiting request does not keep the activity alive; onAdLoaded checks it is
     * still usable.
     */
    @Volatile
    private var pendingActivityRef: WeakReference<Activity>? = null

    /**
     * Reset per request, set by onUserRewarded and read when the ad is hidden.
     */
    @Volatile
    private var earnedReward = false

    @Volatile
    private var pendingPlacement: String? = null

    @Volatile
    private var lastSnapshot: AdSnapshot? = null

    fun isConfigured(): Boolean =
        SDK_KEY.isNotBlank() && REWARDED_AD_UNIT_ID.isNotBlank()

    /** Builds a snapshot from the ad, falling back to the previous snapshot for missing values. */
    private fun captureSnapshot(ad: MaxAd, reward: MaxReward? = null): AdSnapshot {
        val prev = lastSnapshot
        // A new reward wins, otherwise the earlier one survives: after a reward of 10, a later
        // revenue event with no reward still keeps 10.
        val amount = when {
            reward != null -> reward.amount
            prev?.rewardAmount != null -> prev.rewardAmount
            else -> null
        }
        val label = reward?.label ?: prev?.rewardLabel
        // Placement prefers the ad's own, then the requested one, then the previous snapshot; a
        // negative revenue, such as -1.0, is treated as unknown and keeps the previous value.
        return AdSnapshot(
            networkName = ad.networkName ?: prev?.networkName,
            networkPlacement = ad.networkPlacement ?: prev?.networkPlacement,
            placement = ad.placement
                ?: pendingPlacement
                ?: prev?.placement,
            adUnitId = ad.adUnitId ?: prev?.adUnitId,
            creativeId = ad.creativeId ?: prev?.creativeId,
            dspName = ad.dspName ?: prev?.dspName,
            format = ad.format?.label ?: prev?.format,
            revenue = if (ad.revenue >= 0.0) ad.revenue else prev?.revenue,
            revenuePrecision = ad.revenuePrecision ?: prev?.revenuePrecision,
            rewardAmount = amount,
            rewardLabel = label
        )
    }

    private fun ensureRewardedAd(activity: Activity): MaxRewardedAd {
        rewardedAd?.let { return it }
        val ad = MaxRewardedAd.getInstance(
            REWARDED_AD_UNIT_ID,
            activity,
        )
        // Listeners are attached once, when the shared instance is first created.
        ad.setListener(this)
        ad.setRevenueListener(this)
        rewardedAd = ad
        return ad
    }

    private fun ensureSdkInitialized(activity: Activity, onReady: () -> Unit) {
        if (sdkInitialized.get()) {
            onReady()
            return
        }

        val application = activity.application

        // Another caller already started initialization; retry shortly.
        if (!sdkInitStarted.compareAndSet(false, true)) {
            // Retries every 200 ms until the other caller's initialization completes, then runs
            // onReady.
            mainHandler.postDelayed({ ensureSdkInitialized(activity, onReady) }, 200L)
            return
        }

        val initConfig = AppLovinSdkInitializationConfiguration
            .builder(SDK_KEY, application)
            .setMediationProvider("max")
            .build()

        AppLovinSdk.getInstance(application).apply {
            AppLovinSdkBootstrap.applySettingsBeforeInit(application)
            // The flag is set before onReady so calls made from onReady see the SDK as ready.
            initialize(initConfig) { _ ->
                sdkInitialized.set(true)
                Log.i(TAG, "AppLovin sdk initialized for rewarded")
                onReady()
            }
        }
    }

    private fun finishCallback(rewarded: Boolean, errorMessage: String?) {
        val cb = pendingCallback ?: return
        // State is cleared before the callback runs, so a showAd started from inside it gets fresh
        // state and duplicate SDK events are ignored.
        pendingCallback = null
        pendingActivityRef = null
        pendingPlacement = null
        // lastSnapshot is not cleared here; it stays until the next replacePending.
        val snapshot = lastSnapshot
        // Exceptions from the caller's callback are logged rather than thrown back into the SDK
        // listener.
        try {
            cb.onResult(rewarded, errorMessage, snapshot)
        } catch (e: Exception) {
            Log.w(TAG, "callback threw", e)
        }
    }

    private fun replacePending(callback: ShowCallback, activity: Activity, placement: String?) {
        // An unfinished earlier request is answered as not rewarded, with no snapshot, before
        // being overwritten.
        pendingCallback?.onResult(false, "Replaced by new request", null)
        pendingCallback = callback
        pendingActivityRef = WeakReference(activity)
        pendingPlacement = placement
        earnedReward = false
        lastSnapshot = null
    }

    private fun showCurrent(activity: Activity, ad: MaxRewardedAd) {
        try {
            val placement = pendingPlacement
            // A null or blank placement falls back to showing without one.
            if (!placement.isNullOrBlank()) {
                ad.showAd(placement, activity)
            } else {
                ad.showAd(activity)
            }
        } catch (e: Exception) {
            Log.w(TAG, "showAd failed", e)
            // A synchronous show failure ends the request immediately.
            finishCallback(false, e.message ?: "showAd failed")
        }
    }

    /**
     * @param placement MAX placement name used when showing the ad.
     * @param callback Receives the result of the request.
     */
    fun showAd(activity: Activity, userId: String?, placement: String?, callback: ShowCallback) {
        // This check runs before posting, so the rejection reaches the callback on the caller's
        // thread.
        if (!isConfigured()) {
            callback.onResult(false, "Rewarded ad not configured", null)
            return
        }

        mainHandler.post {
            ensureSdkInitialized(activity) {
                val ad = ensureRewardedAd(activity)
                replacePending(callback, activity, placement)
                if (userId != null && userId.isNotBlank()) {
                    try {
                        AppLovinSdk.getInstance(activity).settings.userIdentifier = userId
                    } catch (e: Exception) {
                        Log.w(TAG, "setUserIdentifier failed", e)
                    }
                }
                // A preloaded ad is shown at once; otherwise loadAd is called and onAdLoaded shows
                // it when it arrives.
                if (ad.isReady) {
                    showCurrent(activity, ad)
                } else {
                    try {
                        ad.loadAd()
                    } catch (e: Exception) {
                        Log.w(TAG, "loadAd failed", e)
                        finishCallback(false, e.message ?: "loadAd failed")
                    }
                }
            }
        }
    }

    // -------- MaxAdListener --------

    override fun onAdLoaded(ad: MaxAd) {
        Log.i(TAG, "onAdLoaded")
        lastSnapshot = captureSnapshot(ad)
        val activity = pendingActivityRef?.get()
        val currentAd = rewardedAd
        // A load with no pending request, such as the preload after a hide, only records the
        // snapshot.
        if (pendingCallback != null && currentAd != null) {
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                showCurrent(activity, currentAd)
            } else {
                finishCallback(false, "Activity unavailable")
            }
        }
    }

    override fun onAdDisplayed(ad: MaxAd) {
        Log.i(TAG, "onAdDisplayed")
        lastSnapshot = captureSnapshot(ad)
    }

    override fun onAdClicked(ad: MaxAd) {}

    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
        Log.i(TAG, "onUserRewarded amount=${reward.amount} label=${reward.label}")
        earnedReward = true
        lastSnapshot = captureSnapshot(ad, reward)
    }

    override fun onAdRevenuePaid(ad: MaxAd) {
        lastSnapshot = captureSnapshot(ad)
    }

    override fun onAdHidden(ad: MaxAd) {
        Log.i(TAG, "onAdHidden rewarded=$earnedReward")
        // The result depends on whether a reward event arrived before the hide.
        finishCallback(earnedReward, if (earnedReward) null else "Ad closed without reward")
        try {
            // Preloads the next ad so a later request can show it immediately; failures are
            // ignored.
            rewardedAd?.loadAd()
        } catch (_: Exception) {
            // ignore
        }
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        Log.w(TAG, "onAdLoadFailed: ${error.code} ${error.message}")
        // The pending request ends here and no new load is started.
        finishCallback(false, "Load failed: ${error.message}")
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        Log.w(TAG, "onAdDisplayFailed: ${error.code} ${error.message}")
        // After reporting the failure, a fresh load is attempted for later requests.
        finishCallback(false, "Display failed: ${error.message}")
        try {
            rewardedAd?.loadAd()
        } catch (_: Exception) {
        }
    }
}
