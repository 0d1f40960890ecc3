/*
 * The integer given to DispatchFunction picks the branch that the invoked argument goes through.
 * These tests check what several branches return and which ones cast their argument. The rest are
 * run once each on an argument of the kind they expect, only to show they complete without
 * throwing.
 */
package app.dispatch2

import android.view.View
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.common.mapbuffer.MapBuffer
import kotlinx.coroutines.debug.internal.DebugProbesImpl
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import screens.ActiveStateEvent
import screens.ActivityState
import screens.StateHolder

@RunWith(RobolectricTestRunner::class)
class DispatchFunctionTest {
  /**
   * A fresh function is built per call, so no branch shares state with another.
   */
  private fun run(type: Int, arg: Any?) = DispatchFunction(type)(arg)

  @Test
  fun typesAnswerAsTheirBranchesSay() {
    val screen = StateHolder(ActivityState.ON_TOP)
    // Type 3 reads the screen's activityState.
    assertEquals(ActivityState.ON_TOP, run(3, screen))
    val sheet = ActiveStateEvent(screens.SheetScreen(RuntimeEnvironment.getApplication()), screen)
    // Type 4 returns its argument unchanged but casts it first, so a StateHolder throws
    // ClassCastException.
    assertEquals(sheet, run(4, sheet))
    assertThrows(ClassCastException::class.java) { run(4, screen) }
    // Type 5 answers true only once the screen behind the event is INACTIVE, and it is false while
    // ON_TOP.
    assertEquals(false, run(5, sheet))
    screen.activityState = ActivityState.INACTIVE
    assertEquals(true, run(5, sheet))
    // Type 6 gives 0.0f for both an Int and a Double argument.
    assertEquals(listOf(0.0f, 0.0f), listOf(run(6, 7), run(6, 2.5)))
    assertEquals(Unit, run(29, JavaOnlyMap()))
    // An unknown type such as -1 falls to a branch that casts its argument, so a plain String
    // throws.
    assertThrows(ClassCastException::class.java) { run(-1, "map") }
  }

  @Test
  fun libraryTypesRunThroughTheirMembers() {
    val builder = ClassSerialDescriptorBuilder("T")
    val element = object : kotlin.coroutines.AbstractCoroutineContextElement(
        object : kotlin.coroutines.CoroutineContext.Key<kotlin.coroutines.CoroutineContext.Element> {}) {}
    // The list index is the type number, so each argument sits at the type that uses it. Repeated
    // entries show neighbouring types taking the same argument kind.
    val args = listOf<Any>("flag", "flag", View(RuntimeEnvironment.getApplication()), 0, 0, 0, 0, true, mapOf(1 to 2),
        MapBuffer.Entry(1, 2), Exception(), Exception(), mapOf(1 to 2).entries.first(), mapOf(1 to 2),
        sessions.SessionInput("s", 1), com.swmansion.gesturehandler.core.GestureHandler(1),
        '1', '1', '1', '1', '1', '1', element, element,
        DebugProbesImpl.CoroutineOwner("RUNNING"), builder, builder, builder, mapOf(1 to 2).entries.first())
    // Types 3 to 6 are skipped here because the test above covers them with asserted results.
    args.forEachIndexed { type, arg -> if (type !in 3..6) run(type, arg) }
  }
}
