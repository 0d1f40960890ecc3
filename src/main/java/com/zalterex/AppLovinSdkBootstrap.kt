/*
 * Switches off verbose logging on the AppLovin SDK instance for the given context, and does
 * nothing else.
 */
package com.zalterex

import android.content.Context
import com.applovin.sdk.AppLovinSdk

/** SDK settings that must be in place before the AppLovin SDK initializes. */
object AppLovinSdkBootstrap {
  fun applySettingsBeforeInit(context: Context) {
    AppLovinSdk.getInstance(context).settings.setVerboseLogging(false)
  }
}
