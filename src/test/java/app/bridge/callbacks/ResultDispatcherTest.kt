/*
 * Checks ResultDispatcher, a callable built from a target and an integer kind and invoked with one
 * argument. Each kind is run against the target and argument its branch expects, and the visible
 * effect is checked. run folds construction and the call into one step, so each case reads as
 * target, kind, argument.
 */
package app.bridge.callbacks

import android.app.Activity
import android.view.View
import app.focus.events.TextChangedEvent
import app.focus.home.TextInputHolder
import com.RNAppleAuthentication.AppleAuthenticationAndroidModule
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ThemedReactContext
import com.zalterex.RecordingPromise
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ResultDispatcherTest {
  private fun run(target: Any?, kind: Int, arg: Any?) = ResultDispatcher(target, kind)(arg)

  @Test
  fun kindsDoWhatTheirBranchesSay() {
    val progress = mutableListOf<Int>()
    // Kind 0 hands the setter the float rounded with halves going up, as Math.round does: 2.5
    // gives 3 and -2.5 gives -2. NaN is rejected with IllegalArgumentException instead.
    run(ProgressSetter { progress += it }, 0, 2.5f)
    run(ProgressSetter { progress += it }, 0, -2.5f)
    assertEquals(listOf(3, -2), progress)
    assertThrows(IllegalArgumentException::class.java) { run(ProgressSetter {}, 0, Float.NaN) }

    val app = RuntimeEnvironment.getApplication()
    val react = ReactApplicationContext(app)
    val themed = ThemedReactContext(react, app)
    val input = TextInputHolder(themed, View(app).apply { id = 7 }, 3)
    // The event queued beforehand reaches JS ahead of the new text, so kind 1 sends after anything
    // already pending. The second call targets view id 7 with topTextChanged.
    input.pending += TextChangedEvent(3, 7, "typed")
    run(input, 1, "sent")
    assertEquals(listOf("typed", "sent"), react.jsCalls.map { (it[4] as JavaOnlyMap)["text"] })
    assertEquals(listOf<Any>("receiveEvent", 3, 7, "topTextChanged"), react.jsCalls[1].take(4))

    // Kind 4 returns the panel's height as a float: laid out from top 0 to bottom 42, the panel
    // gives 42f.
    val panel = overlay.AnimatedPanel(app).apply { layout(0, 0, 10, 42) }
    assertEquals(42f, run(overlay.AnimatedPanelHolder(panel), 4, 1))
    val slider = controls.SliderHolder()
    // Kind 8 stores the int as the slider's value, which only assign can set.
    run(slider, 8, 5)
    assertEquals(5, slider.sliderState.valueProperty.value)

    val map = JavaOnlyMap()
    // Kinds 18 and 19 write into one map. Kind 18 puts the string under subtitleTracks, and kind
    // 19 turns each NamedValue into an identifier and value map under metadata, in list order.
    run("en", 18, map)
    run(arrayListOf(metadata.NamedValue("title", "T"), metadata.NamedValue("artist", "A")), 19, map)
    assertEquals(mapOf("subtitleTracks" to "en", "metadata" to listOf(mapOf("identifier" to "title", "value" to "T"),
        mapOf("identifier" to "artist", "value" to "A"))), map)
    // An empty list still writes metadata, replacing the earlier entries with an empty list.
    run(ArrayList<Any>(), 19, map)
    assertEquals(emptyList<Any>(), map["metadata"])

    val activity = Robolectric.buildActivity(Activity::class.java).get()
    val applied = mutableListOf<Int>()
    // The lambda reads themeResId at call time, so the recorded ids show that kind 20 sets the
    // theme before calling the controller. Each of the three inputs gives a different theme.
    val screen = theme.Refreshable(activity) { a, _ -> applied += a.themeResId }
    listOf(16, 32, 0).forEach { run(screen, 20, it) }
    assertEquals(listOf(2132017874, 2132017852, 2132017860), applied)
  }

  /**
   * Runs kind 9 with a promise and an Apple module configured with the given nonce, then returns
   * the promise for inspection.
   */
  private fun signIn(nonce: String, result: signin.SignInResult): RecordingPromise {
    val promise = RecordingPromise()
    val module = AppleAuthenticationAndroidModule(AppleAuthenticationAndroidModule.Configuration(nonce))
    run(apple.AppleSignInHolder(promise, module), 9, result)
    return promise
  }

  @Test
  fun appleSignInSettlesByItsResult() {
    val user = """{"name":{"firstName":"Ana"},"email":"ana@example.com"}"""
    // Success resolves code, id_token and state, adds nonce when it is non-empty, and parses the
    // user JSON into nested maps.
    assertEquals(mapOf("code" to "c", "id_token" to "t", "state" to "s", "nonce" to "n",
        "user" to mapOf("name" to mapOf("firstName" to "Ana"), "email" to "ana@example.com")),
        signIn("n", signin.SignInSuccess("c", "t", "s", user)).value)
    // An empty nonce leaves the nonce key out. A user whose name is a string rather than an object
    // is left out entirely.
    assertEquals(mapOf("code" to "c", "id_token" to "t", "state" to "s"),
        signIn("", signin.SignInSuccess("c", "t", "s", """{"name":"Ana"}""")).value)
    val failed = signIn("n", signin.SignInFailed("boom"))
    assertEquals(listOf("E_SIGNIN_FAILED_ERROR", "boom"), listOf(failed.rejectCode, failed.value))
    assertEquals("E_SIGNIN_CANCELLED_ERROR", signIn("n", signin.SignInCancelled).rejectCode)
  }

  @Test
  fun libraryKindsRunThroughTheirMembers() {
    // These cases assert nothing. Each only shows that a kind runs without throwing on a target
    // and argument of the type its branch takes.
    val builder = kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder("T")
    val serializer = kotlinx.serialization.internal.ObjectSerializer<Any>("O", emptyList())
    val app = RuntimeEnvironment.getApplication()
    listOf(
        Triple(screens.ReactScreenHelper(screens.SheetScreen(app)), 3, screens.ToolbarHolder(android.view.View(app))),
        Triple(setOf(1), 5, com.facebook.react.bridge.ReadableArrayBuilder()),
        Triple({ 1 }, 6, ReactApplicationContext(app)),
        Triple(com.facebook.react.runtime.ReactHostInspectorTarget(), 7,
            com.facebook.react.devsupport.inspector.FrameTimingSequence(1, 0, 1)),
        Triple(kotlin.jvm.internal.TypeReference(), 10, kotlin.reflect.KTypeProjection.STAR),
        Triple(java.util.concurrent.CompletableFuture<Any>(), 11, Exception()),
        Triple(com.google.android.gms.tasks.CancellationTokenSource(), 12, Exception()),
        Triple(kotlinx.serialization.descriptors.SerialDescriptorImpl("S", listOf("a")), 13, 0),
        Triple(serializer, 14, builder),
        Triple(kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("a"), 15, 0),
        Triple(kotlinx.serialization.internal.TripleSerializer<Any, Any, Any>(), 16, builder),
        Triple(serializer, 17, emptyList<Any>()),
        Triple(RecordingPromise(), 21, video.VideoSource("v")),
        Triple(true, 22, video.VideoSource("v")),
    ).forEach { (target, kind, arg) -> run(target, kind, arg) }
  }
}
