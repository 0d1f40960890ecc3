/*
 * Runs one of several unrelated jobs on a single target object, chosen by the type value fixed at
 * construction. run casts target to the type that branch needs, so a mismatched target throws
 * ClassCastException. Some branches are one-off calls. Others run a loop: the task runner branch
 * drains tasks until none remain. The scroll branch reposts itself every animation frame until a
 * stop condition clears its animating flag. The last branch handles any type above 16.
 */
package app.tasks2

import billing.mutation.Logger

import concurrent.Task
import concurrent.TaskQueue
import concurrent.TaskRunner

import autoscroll.FlingState
import autoscroll.ScrollAnimatorState

import signin.SignInState

import app.dispatch.SheetSettleCallback

import app.bridge.callbacks.ResultDispatcher

import appleid.AppleAuthConfiguration
import appleid.AuthenticationAttempt

import webauth.SignInWebViewDialogFragment

import update.Updatable
import refresh.Refreshable
import fingerprint.FingerprintFragment
import toolbar.ToolbarMenuHost
import menu.ActionMenu
import logging.Logging

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.widget.SearchView.SearchAutoComplete
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.y0_2
import androidx.fragment.app.i0_2

import com.adjust.sdk.scheduler.TimerCycle
import com.adjust.sdk.scheduler.TimerOnce
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputLayout

import java.util.concurrent.ThreadPoolExecutor
import java.util.logging.Level

import kotlin.text.isBlank

class DispatchRunnable(val target: Any, val type: Int) : Runnable {
  override fun run() {
        // Only the drawer branch (type 9) reads or writes offset.
        var offset = 0
        when (type) {
            0 -> {
              (target as TextInputLayout).c.g_3.apply {
                performClick()
                jumpDrawablesToCurrentState()
              }
            }
            1 -> {
              // Keeps taking tasks until nextTask returns null, which ends run through the return.
              val runner = this.target as TaskRunner
                while (true) {
                    // The runner's lock is held only while the next task is picked; the task
                    // itself runs outside the lock.
                    val task: Task = synchronized(runner) { runner.nextTask() } ?: return
                    // A task without a queue throws IllegalStateException here.
                    val queue: TaskQueue = checkNotNull(task.queue)
                    // The log level is checked once per task; nanoTime stays -1 unless logging is
                    // on, and it is read only then.
                    val loggable = TaskRunner.logger.isLoggable(Level.FINE)
                    var nanoTime = -1L
                    if (loggable) {
                        nanoTime = System.nanoTime()
                        Logger.log(task, queue, "starting")
                    }
                    try {
                        try {
                            TaskRunner.runTask(runner, task)
                        } catch (e: Throwable) {
                            // Hand this worker back to the executor before the failure propagates.
                            (runner.config.executor as ThreadPoolExecutor).execute(this)
                            throw e
                        }
                    } catch (e: Throwable) {
                        if (loggable) {
                            Logger.log(task,
                              queue, "failed a run in " + Logger.formatDuration(System.nanoTime() - nanoTime)
                            )
                        }
                        throw e
                    }
                    // Reached only when runTask returned normally; the loop then asks for the next
                    // task.
                    if (loggable) {
                        Logger.log(task,
                          queue, "finished run in " + Logger.formatDuration(System.nanoTime() - nanoTime)
                        )
                    }
                }
            }
            2-> {
              // Exceptions from the wrapped runnable are logged and swallowed. Errors are not
              // Exceptions and still propagate.
              try {
                (target as Runnable).run()
              } catch (e: Exception) {
                Logging.logError(e, "Executor", "Background execution failure.")
              }
            }
            3 -> {
              val state = target as ScrollAnimatorState
              val targetView = state.targetView
              val scroller: FlingState = state.scroller

              // Not animating means this frame does nothing and is not reposted, which ends the
              // loop.
              if (!state.animating) return
              // A reset restarts the timing at the current animation time. A stopTime of -1 means
              // no stop has been requested yet.
              if (state.needsReset) {
                state.needsReset = false
                val currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis()
                scroller.startTime = currentAnimationTimeMillis
                scroller.stopTime = -1
                scroller.lastTime = currentAnimationTimeMillis
                scroller.stopValue = .5f
              }
              // The animation continues while no stop time is set, or until rampDownDuration has
              // passed after stopTime. Past that it falls through and clears animating.
              if (scroller.stopTime <= 0 || AnimationUtils.currentAnimationTimeMillis() <= scroller.stopTime + scroller.rampDownDuration) {
                // If shouldAnimate says no, the animation stops at once, without scrolling or
                // reposting.
                if (!state.shouldAnimate()) {
                  state.animating = false
                  return
                }
                if (state.needsCancel) {
                  state.needsCancel = false
                  val uptimeMillis = SystemClock.uptimeMillis()
                  // A cancel event ends any touch the view is tracking before the
                  // list is scrolled programmatically.
                  val cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0)
                  targetView.onTouchEvent(cancelEvent)
                  cancelEvent.recycle()
                }
                // A lastTime of 0 means the timing was never started, so there is no earlier frame
                // to measure from.
                if (scroller.lastTime == 0L) throw RuntimeException("Cannot compute scroll delta before calling start()")
                val now = AnimationUtils.currentAnimationTimeMillis()
                val progress = scroller.progressAt(now)
                val elapsed = now - scroller.lastTime
                scroller.lastTime = now
                // The factor 4p − 4p² is 0 at progress 0 and 1 and peaks at 1 when p is 0.5. For
                // example, 16 ms elapsed, p = 0.25 and velocity 2 give 16 × 0.75 × 2 = 24. The
                // result is truncated to an Int.
                val delta = (elapsed * (progress * 4.0f + -4.0f * progress * progress) * scroller.velocity).toInt()
                state.listView.scrollListBy(delta)
                // Reposting on the next animation frame keeps the scroll going until one of the
                // stop checks returns early.
                targetView.postOnAnimation(this)
                return
              }
              state.animating = false
            }
            4 -> {
              (target as Updatable).update()
            }
            5 -> {
              (target as y0_2).apply {
                l = null; drawableStateChanged();
              }
            }
            6 -> {
              (target as SearchAutoComplete).apply {
                // The soft keyboard is requested only while g is true. g is then reset, so a later
                // run does nothing until it is set again.
                if (g) {
                  (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
                    this, 0
                  )
                  g = false
                }
              }
            }
            7 -> {
              (target as Toolbar).u()
            }
            8 -> {
              (target as androidx.customview.widget.g_2).p(0)
            }
            9 -> {
              (target as androidx.drawerlayout.widget.g_2).apply {
                val drawerLayout = f
                var drawerView: View? = null
                val edgeSize = d.o
                val gravity = c
                // Gravity.LEFT selects the left drawer and anything else the right one.
                val fromLeft = if (gravity == Gravity.LEFT) 1 else 0
                // Left drawer: startX = edgeSize − drawer width. For example, width 300 and
                // edgeSize 20 give −280, leaving 20 px in view. Right drawer: startX = layout
                // width − edgeSize, e.g. 1080 − 20 = 1060.
                val startX: Int
                if (fromLeft != 0) {
                  drawerView = drawerLayout.findDrawerWithGravity(Gravity.LEFT)
                  // offset starts at 0, so startX stays at edgeSize when there is no left drawer.
                  if (drawerView != null) offset = -drawerView.width
                  startX = (offset + edgeSize)
                } else {
                  drawerView = drawerLayout.findDrawerWithGravity(Gravity.RIGHT)
                  startX = (drawerLayout.width - edgeSize)
                }
                // The drawer moves only when it shows less than startX would expose and its lock
                // mode is 0. Otherwise this run has no effect.
                if (drawerView != null) if ((if (fromLeft != 0) drawerView.left < startX else drawerView.left > startX) && drawerLayout.getDrawerLockMode(drawerView) == 0) {
                  val layoutParams = drawerView.layoutParams as androidx.drawerlayout.widget.e_2
                  d.s(drawerView, startX, drawerView.top)
                  layoutParams.c = true
                  drawerLayout.invalidate()
                  // Once a drawer has been moved, the drawer on the other side is closed and child
                  // touches are cancelled.
                  val oppositeDrawer = drawerLayout.findDrawerWithGravity(if (gravity == Gravity.LEFT) Gravity.RIGHT else Gravity.LEFT)
                  if (oppositeDrawer != null) {
                    drawerLayout.closeDrawer(oppositeDrawer)
                  }
                  drawerLayout.cancelChildViewTouch()
                }
              }
            }
            10 -> {
              (target as androidx.lifecycle.B_2).apply {
                // The pending value is read and replaced with k in one synchronized block, so each
                // stored value is taken once. h then runs after the lock is released.
                val obj = synchronized(a) {
                  val pending = f
                  f = androidx.lifecycle.B_2.k
                  pending
                }
                h(obj)
              }
            }
            11 -> {
              (target as SignInState).apply {
                  // The authorize request is built from the configuration; response_mode is fixed
                  // to form_post.
                  val configuration = config as AppleAuthConfiguration

                  val uriBuilder = Uri.parse("https://appleid.apple.com/auth/authorize")
                    .buildUpon()
                    .appendQueryParameter("client_id", configuration.clientId)
                    .appendQueryParameter("redirect_uri", configuration.redirectUri)
                    .appendQueryParameter("response_type", configuration.responseType)
                    .appendQueryParameter("scope", configuration.scope)
                    .appendQueryParameter("response_mode", "form_post")
                    .appendQueryParameter("state", configuration.state)

                  val nonce = configuration.nonce
                  // A blank nonce, whether empty or only whitespace, leaves the nonce parameter
                  // out of the URL.
                  if (!nonce.isBlank()) {
                    uriBuilder.appendQueryParameter("nonce", nonce)
                  }

                  val url = uriBuilder
                    .build()
                    .toString()

                  // The URL, redirect URI and state are handed to the dialog in its arguments
                  // bundle, together with the fullScreen flag.
                  val attempt = AuthenticationAttempt(url, configuration.redirectUri, configuration.state)

                  val fullScreen = configuration.fullScreen
                  val dialog = SignInWebViewDialogFragment()
                  val bundle = Bundle()
                  bundle.putParcelable("authenticationAttempt", attempt)
                  bundle.putBoolean("fullScreen", fullScreen)

                  dialog.setArguments(bundle)
                  // The result callback is set on the dialog directly, after its arguments and
                  // before show.
                  val resultCallback = callback as ResultDispatcher
                  dialog.callback = resultCallback
                  dialog.show(fragmentManager as i0_2, "SignInWithAppleButton-\$id-SignInWebViewDialogFragment")
              }
            }
            12 -> {
              (target as TimerCycle).apply {
                // The command runs on every firing, and waitingTask is left untouched.
                logger.verbose("%s fired", name)
                command.run()
              }
            }
            13 -> {
              (target as TimerOnce).apply {
                logger.verbose("%s fired", name)
                command.run()
                // waitingTask is cleared only after command returns, so a throwing command leaves
                // it set.
                waitingTask = null
              }
            }
            14 -> {
              (target as ToolbarMenuHost).apply {
                // The menu is rebuilt for panel 0: cleared, created, then prepared. onPreparePanel
                // runs only if onCreatePanelMenu returned true, and if either returns false the
                // menu ends up empty.
                val windowCallback = callback
                val menu = getMenu()
                val actionMenu = if (menu is ActionMenu) menu else null
                // Updates are suspended only when the menu is an ActionMenu. The finally block
                // resumes them even if a callback throws.
                actionMenu?.suspendUpdates()
                try {
                  menu.clear()
                  if (!windowCallback.onCreatePanelMenu(0, menu) || !windowCallback.onPreparePanel(
                      0, null, menu
                    )
                  ) {
                    menu.clear()
                  }
                } finally {
                  actionMenu?.resumeUpdates()
                }
              }
            }
            15 -> {
              (target as SheetSettleCallback).apply {
                // settleScheduled is cleared first, so scheduleSettle called below can schedule a
                // new run.
                settleScheduled = false
                (behavior as BottomSheetBehavior<View>).apply {
                  val dragHelper = O
                  if (dragHelper != null && dragHelper.g()) scheduleSettle(pendingState)
                  else if (N == 2) {
                    H(pendingState)
                  }
                }
              }
            }
            16 -> {
              (target as Refreshable).refresh()
            }
            else -> {
              (target as FingerprintFragment).apply {
                  // Any type above 16 reaches this branch. Without a context it only logs a
                  // warning and leaves the dialog unchanged. Otherwise it sets dialog state 1 and
                  // a help message from a string resource.
                  val context = context
                  if (context == null) {
                    Log.w("FingerprintFragment", "Not resetting the dialog. Context is null.")
                  } else {
                    dialogModel.setDialogState(1)
                    dialogModel.setHelpMessage(context.getString(2131951861))
                  }
              }
            }
        }
  }
}
