/*
 * Robolectric tests that reach the biometric bridge through the running app. Setting up
 * MainActivity starts the application, whose React host's context yields the module, and the
 * shadowed BiometricManager decides whether authentication is possible. The tests settle prompts
 * through whichever BiometricPrompt is showing and cycle pause and resume so that detection
 * compares states. Results are read from the recorded promises and the context's JS calls.
 */
package app.biometric

import android.hardware.biometrics.BiometricManager
import android.os.SystemClock
import androidx.biometric.BiometricPrompt
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.LifecycleEventListener
import com.zalterex.MainActivity
import com.zalterex.MainApplication
import com.zalterex.RecordingPromise
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager

@RunWith(RobolectricTestRunner::class)
class BiometricModuleTest {
  /**
   * Each field below builds on the one above it, so their order matters; the React context exists
   * only once the activity is set up.
   */
  private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
  private val context = (controller.get().application as MainApplication).reactHost.currentReactContext
  private val module = context.getNativeModule(BiometricModule::class.java)!!
  private val device: ShadowBiometricManager = Shadow.extract(context.getSystemService(BiometricManager::class.java))

  private fun options(vararg pairs: Pair<String, Any>) = JavaOnlyMap().apply { putAll(pairs) }

  @Test
  fun promptsSettleThroughTheirCallbacks() {
    val promises = List(4) { RecordingPromise() }
    module.simplePrompt("Unlock", promises[0])
    BiometricPrompt.showing().succeed(1)
    module.authenticateWithOptions(options("biometricStrength" to "weak", "allowDeviceCredentials" to true), promises[1])
    BiometricPrompt.showing().succeed(2)
    module.authenticateWithOptions(options(), promises[2])
    BiometricPrompt.showing().succeed(7)
    module.simplePrompt("Unlock", promises[3])
    // A failure that is not an error leaves the promise unsettled. Only the later error rejects
    // it, with the error's message as the value.
    BiometricPrompt.showing().fail()
    assertEquals(emptyList<Any>(), promises[3].settlements)
    BiometricPrompt.showing().error(10, "Cancelled")
    assertEquals(listOf(mapOf("success" to true),
        mapOf("success" to true, "fallbackUsed" to "weak", "biometricStrength" to "weak", "authType" to 2),
        mapOf("success" to true, "biometricStrength" to "strong", "authType" to 0), "Cancelled"),
        promises.map { it.value })
    assertEquals("USER_CANCEL", promises[3].rejectCode)
    // Pins the exact toString text for these values, including the field names and their order.
    assertEquals("BiometricAuthenticatorResult(authenticator=15, fallbackUsed=false, actualStrength=strong, " +
        "isAvailable=true)", BiometricAuthResult(15, false, "strong", true).toString())
  }

  @Test
  fun detectionReportsChangesOnResumeUntilDestroyed() {
    device.setCanAuthenticate(true)
    module.startBiometricChangeDetection(RecordingPromise())
    // Time passes between listeners, so a listener told twice would see a new state the second time.
    context.addLifecycleEventListener(object : LifecycleEventListener {
      override fun onHostResume() = SystemClock.sleep(1)
      override fun onHostPause() = Unit
      override fun onHostDestroy() = Unit
    })
    // A second start must not add a second listener. With the sleeping listener between them, two
    // listeners would emit different states and single below would fail.
    module.startBiometricChangeDetection(RecordingPromise())
    controller.pause().resume()
    assertEquals(true, module.lastState!!.available)
    // Disabling authentication makes the next resume see a change, and exactly one emit must
    // follow, typed BIOMETRIC_DISABLED.
    device.setCanAuthenticate(false)
    controller.pause().resume()
    val event = context.jsCalls.single { it[0] == "emit" }
    assertEquals(listOf("emit", BiometricModule.EVENT_STATE_CHANGED), event.take(2))
    val state = module.currentState()
    // The payload holds lastState's timestamp as a double and takes biometryType and enrolled from
    // the current state.
    assertEquals(mapOf("timestamp" to module.lastState!!.timestamp.toDouble(), "biometryType" to state.biometryType,
        "available" to false, "enrolled" to state.enrolled, "changeType" to "BIOMETRIC_DISABLED"), event[2])
    // Destroy comes after pause and stop so the activity leaves in lifecycle order, and detection
    // must then be off.
    controller.pause().stop().destroy()
    assertFalse(module.isDetectionActive)
  }

  @Test
  fun changeTypesFollowTheirOrder() {
    device.setCanAuthenticate(true)
    module.startBiometricChangeDetection(RecordingPromise())
    // Each case seeds lastState with one or two differences from now. The expected types show the
    // order of the checks: availability first, then biometry type, then the enrollment flag or key
    // count, then anything else, such as the timestamp.
    val now = module.currentState()
    listOf(
        now.copy(available = false, biometryType = "None") to "BIOMETRIC_ENABLED",
        now.copy(biometryType = "None", enrolled = !now.enrolled) to "HARDWARE_UNAVAILABLE",
        now.copy(enrolled = !now.enrolled) to "ENROLLMENT_CHANGED",
        now.copy(keyCount = 3) to "ENROLLMENT_CHANGED",
        now.copy(timestamp = 0) to "STATE_CHANGED",
    ).forEach { (last, type) ->
      module.lastState = last
      // Resuming makes the module compare the current state with the seeded one; last() reads the
      // newest emitted event.
      controller.pause().resume()
      assertEquals(type, (context.jsCalls.last()[2] as JavaOnlyMap)["changeType"])
    }
  }
}
