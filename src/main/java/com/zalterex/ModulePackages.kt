/*
 * Makes React Native packages that each add exactly one native module. Every createNativeModules
 * call runs the factory once with that context, and each subclass passes a module constructor as
 * the factory.
 */
package com.zalterex

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext

/** A package that exposes one native module, made by [create] for each React context. */
open class ModulePackage(private val create: (ReactApplicationContext) -> NativeModule) : ReactPackage {
  override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
    listOf(create(reactContext))
}

/**
 * Each context gets a new module from the constructor reference, and the packages below work the
 * same way.
 */
class RewardedAdPackage : ModulePackage(::RewardedAdModule)

class InterstitialAdPackage : ModulePackage(::InterstitialAdModule)

class InAppUpdatePackage : ModulePackage(::InAppUpdateModule)

class AppReloadPackage : ModulePackage(::AppReloadModule)

class AppExitPackage : ModulePackage(::AppExitModule)

class KayoImagePickerPackage : ModulePackage(::KayoImagePickerModule)
