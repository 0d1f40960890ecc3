/*
 * Builds the React host from the autolinked packages plus six app-local ones, including the image
 * picker. At startup it applies AppLovin settings, activates Facebook app events and then loads
 * React Native.
 */
package com.zalterex

import android.app.Application

import com.facebook.appevents.AppEventsLogger
import com.facebook.react.PackageList
import com.facebook.react.ReactApplication
import com.facebook.react.ReactHost
import com.facebook.react.ReactNativeApplicationEntryPoint
import com.facebook.react.defaults.DefaultReactHost

class MainApplication : Application(), ReactApplication {

  /**
   * lazy builds the host once, on first access, and later reads reuse it.
   */
  override val reactHost: ReactHost by lazy {
    val packages = PackageList(this).packages.apply {
      add(RewardedAdPackage())
      add(InterstitialAdPackage())
      add(InAppUpdatePackage())
      add(AppReloadPackage())
      add(AppExitPackage())
      add(KayoImagePickerPackage())
    }
    DefaultReactHost.getDefaultReactHost(applicationContext, packages)
  }

  override fun onCreate() {
    super.onCreate()
    AppLovinSdkBootstrap.applySettingsBeforeInit(this)
    AppEventsLogger.activateApp(this)
    ReactNativeApplicationEntryPoint.loadReactNative(this)
  }
}
