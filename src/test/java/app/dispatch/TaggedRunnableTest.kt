/*
 * Robolectric tests run TaggedRunnable with different tags, and each tag routes the payload to its
 * own action: settling a side or bottom sheet, reporting an audio session id through a handler,
 * delivering a player message, dropping a registered listener, requesting focus, reordering a
 * view, or counting down a lock. The run helper builds the runnable and runs it at once on the
 * test thread, so every effect can be asserted on the next line. Only work posted to a handler
 * needs the main looper to be idled first.
 */
package app.dispatch

import android.os.*
import android.view.View
import android.widget.*
import androidx.customview.widget.g_2
import app.registration.*
import app.sync.CountedLock
import app.tasks3.*
import app.util.HandlerWrapper
import com.facebook.react.views.textinput.ReactEditText
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.sidesheet.SideSheetBehavior
import java.lang.ref.WeakReference
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import screens.*

@RunWith(RobolectricTestRunner::class)
class TaggedRunnableTest {
    private val context = RuntimeEnvironment.getApplication()
    // The payload may be null: tags 21 and 40 are run with null and must not throw.
    private fun run(payload: Any?, tag: Int) = TaggedRunnable(payload, tag).run()

    @Test
    fun settleRules() {
        val side = SideSheetBehavior().apply { i = g_2() }
        val bottom = BottomSheetBehavior<View>().apply { O = g_2() }
        // Both sheet kinds go through the same rules, and kind 0 marks the side-sheet callback.
        for (cb in listOf(SheetSettleCallback(side), SheetSettleCallback(bottom))) {
            val isSide = cb.kind == 0
            // No view reference is set yet, so scheduling queues nothing and pendingState stays 0.
            cb.scheduleSettle(3)
            assertEquals(0, cb.pendingState)
            if (isSide) side.p = WeakReference(View(context)) else bottom.W = WeakReference(View(context))
            // Once a view exists, a second schedule while one is pending only replaces the target,
            // so the later 4 wins over 3.
            cb.scheduleSettle(3)
            cb.scheduleSettle(4)
            assertTrue(cb.settleScheduled && cb.pendingState == 4)
            (if (isSide) side.i else bottom.O).p(2)
            // After p(2), the first run keeps the settle scheduled and only the second clears it.
            cb.settleTask.run()
            assertTrue(cb.settleScheduled)
            cb.settleTask.run()
            assertFalse(cb.settleScheduled)
            // The state field read 0 when the task ran, so the pending 4 was not applied. Setting
            // it to 2 and running again applies 4.
            assertEquals(0, if (isSide) side.h else bottom.N)
            if (isSide) side.h = 2 else bottom.N = 2
            cb.settleTask.run()
            assertEquals(4, if (isSide) side.h else bottom.N)
        }
    }

    @Test
    fun audioSessionAndMessage() {
        // This handler's looper has quit before use, so anything posted to it is dropped.
        val thread = HandlerThread("t").apply { start() }
        val gone = Handler(thread.looper)
        thread.quit(); thread.join()
        for (handler in listOf(Handler(Looper.getMainLooper()), gone)) {
            val player = PlayerHolder(context).apply { audioSessionState.c = HandlerWrapper(handler) }
            // Tag 7 sets f at once. The second value, g, is filled only through the handler, so it
            // matches f after the main looper idles and stays null for the quit handler.
            run(player, 7)
            val id = player.audioSessionState.f
            assertNotNull(id)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(if (handler === gone) null else id, player.audioSessionState.g)
        }

        // A message whose handler throws ErrorException is rethrown wrapped in a RuntimeException,
        // and it is still marked processed.
        val failing = PlayerMessage({ _, _ -> throw ErrorException("bad") }, 1, null)
        val e = assertThrows(RuntimeException::class.java) { TaggedRunnable(null, failing).run() }
        assertTrue(e.cause is ErrorException && failing.processed)
    }

    @Test
    fun registrationFocusViewsAndLock() {
        val owner = Registrar()
        val reg = Registrar().apply { listeners += "l" }
        val holder = RegistrationHolder(owner, reg, "l")
        // The holder is added and run twice, yet the owner keeps one entry, so only one of the two
        // runs takes it out. The first run also empties reg and releases the holder.
        repeat(2) { owner.holders += holder; run(holder, 15) }
        assertTrue(reg.listeners.isEmpty() && holder.released)
        assertEquals(1, owner.holders.size)

        val activity = Robolectric.setupActivity(android.app.Activity::class.java)
        val root = FrameLayout(activity)
        val react = ReactEditText(activity)
        val plain = EditText(activity)
        listOf(react, plain).forEach(root::addView)
        activity.setContentView(root)
        // Tag 21 goes through the JS focus-request count for the React field and focuses the plain
        // EditText directly. Null is ignored.
        run(react, 21)
        run(plain, 21)
        run(null, 21)
        assertTrue(react.jsFocusRequests == 1 && plain.isFocused)
        run(null, 40)
        // Tag 40 moves the event's view from index 0 to the last child slot, after plain. With
        // null it does nothing.
        run(ActivityAwareEvent(StateHolder(), react), 40)
        assertSame(react, root.getChildAt(1))

        val lock = CountedLock(2)
        // CountedLock(2) completes only on the second countdown. A third countdown records an
        // IllegalStateException in pendingError rather than throwing. After shutDown, pendingCount
        // becomes -1.
        run(lock, 23)
        assertFalse(lock.completed)
        run(lock, 23)
        assertTrue(lock.completed && lock.pendingError == null)
        run(lock, 23)
        assertTrue(lock.pendingError is IllegalStateException)
        lock.shutDown = true
        run(lock, 23)
        assertEquals(-1L, lock.pendingCount)
    }
}
