/*
 * Robolectric tests run DispatchRunnable, where the kind number picks what to run on the target.
 * The actions covered are running a task runner's ready tasks on a pool, stepping an auto-scroll
 * animation, settling drawers, showing a sign-in dialog, rebuilding an action menu, and building a
 * fingerprint dialog model. Each run is synchronous, and state written by earlier runs is read by
 * later ones, as in the scroll test's timed steps.
 */
package app.tasks2

import android.os.Looper
import android.view.*
import android.widget.*
import androidx.drawerlayout.widget.*
import androidx.drawerlayout.widget.g_2
import androidx.fragment.app.i0_2
import app.bridge.callbacks.ResultDispatcher
import appleid.*
import autoscroll.*
import concurrent.*
import fingerprint.FingerprintFragment
import java.lang.reflect.Proxy
import java.time.Duration
import java.util.concurrent.*
import menu.ActionMenu
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import signin.SignInState
import toolbar.ToolbarMenuHost
import webauth.SignInWebViewDialogFragment

@RunWith(RobolectricTestRunner::class)
class DispatchRunnableTest {
    private val context = RuntimeEnvironment.getApplication()
    private fun run(target: Any, kind: Int) = DispatchRunnable(target, kind).run()

    @Test
    fun runnerHandsWorkerBackWhenATaskThrows() {
        val pool = ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, LinkedBlockingQueue())
        // The single-thread pool has only one worker, so all three tasks share it.
        val runner = TaskRunner(TaskRunner.Config(pool))
        val ran = mutableListOf<String>()
        for (n in listOf("a", "fail", "c")) {
            runner.readyTasks += Task(n, TaskQueue(runner, "q")) { if (n == "fail") error(n) else synchronized(ran) { ran += n } }
        }
        // The failure from "fail" reaches the caller, yet "c" still runs on the pool afterwards.
        assertThrows(IllegalStateException::class.java) { run(runner, 1) }
        pool.shutdown()
        // Waiting for termination makes sure that every queued task has finished before ran is
        // read.
        pool.awaitTermination(5, TimeUnit.SECONDS)
        assertEquals(listOf("a", "c"), ran)
    }

    @Test
    fun scrollRules() {
        val deltas = mutableListOf<Int>()
        val list = object : ListView(context) {
            override fun canScrollList(direction: Int) = true
            override fun scrollListBy(y: Int) { deltas += y }
        }
        val fling = FlingState(10f, 100, 100)
        val state = ScrollAnimatorState(list, list, fling).apply { animating = true; needsReset = true }
        val clock = shadowOf(Looper.getMainLooper())
        // Runs at 0, 50 and 100 ms give deltas of 0, 375 and 500. The first run at time 0 scrolls
        // nothing.
        for (ms in listOf(0L, 50, 50)) { clock.idleFor(Duration.ofMillis(ms)); run(state, 3) }
        assertEquals(listOf(0, 375, 500), deltas)
        fling.stopTime = fling.lastTime
        clock.idleFor(Duration.ofMillis(150))
        // Once stopTime is set to lastTime, the next run ends the animation without scrolling
        // again.
        run(state, 3)
        assertTrue(!state.animating && deltas.size == 3)
    }

    @Test
    fun drawerSignInMenuAndFingerprint() {
        val layout = DrawerLayout(context)
        // Gravity 3 puts a view on the left and gravity 5 on the right.
        val (left, right) = listOf(3, 5).map { g -> View(context).also { layout.addView(it, e_2(100, 100, g)) } }
        // 1 shl 30 is MeasureSpec.EXACTLY, so the layout is measured at exactly 400 by 800.
        layout.measure(1 shl 30 or 400, 1 shl 30 or 800)
        layout.layout(0, 0, 400, 800)
        left.offsetLeftAndRight(-100)
        (right.layoutParams as e_2).open = true
        // Kind 9 moves the left view from -100 to -80 and sets its c flag. It also moves the open
        // right view fully off-screen at 400 and closes it.
        run(g_2(layout, androidx.customview.widget.g_2().apply { o = 20 }, 3), 9)
        assertTrue(left.left == -80 && (left.layoutParams as e_2).c)
        assertTrue(right.left == 400 && !(right.layoutParams as e_2).open)
        for (nonce in listOf("", "n1")) {
            val manager = i0_2()
            val callback = ResultDispatcher(null, 9)
            // Kind 11 adds one dialog fragment whose attempt URI carries the client id, and which
            // is set to full screen.
            run(SignInState(AppleAuthConfiguration("cid", "r", "code", "name", "st", nonce, true), callback, manager), 11)
            val dialog = manager.fragments.values.single() as SignInWebViewDialogFragment
            val url = dialog.arguments!!.getParcelable<AuthenticationAttempt>("authenticationAttempt")!!.authenticationUri
            assertTrue(url.contains("client_id=cid") && dialog.arguments!!.getBoolean("fullScreen"))
            // The nonce goes into the URI only when it is not blank.
            assertEquals(nonce.isNotBlank(), url.contains("nonce=n1"))
            assertSame(callback, dialog.callback)
        }

        for ((create, prepare) in listOf(true to true, true to false, false to true)) {
            val menu = ActionMenu(PopupMenu(context, View(context)).menu).apply { add("old") }
            val callback = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Window.Callback::class.java)) { _, m, args ->
                if (m.name == "onCreatePanelMenu") create.also { (args[1] as Menu).add("new") } else prepare
            } as Window.Callback
            // Kind 14 clears the menu, then keeps the new item only if creation and preparation
            // both return true. Menu updates are resumed in every case.
            run(ToolbarMenuHost(callback, menu), 14)
            assertEquals(if (create && prepare) 1 else 0, menu.size())
            assertFalse(menu.updatesSuspended)
        }

        for (c in listOf(context, null)) {
            val model = FingerprintFragment(c).also { run(it, 99) }.dialogModel
            // The help message comes from a string resource when a context is given and is null
            // without one.
            assertEquals(c?.getString(2131951861), model.helpMessage)
        }
    }
}
