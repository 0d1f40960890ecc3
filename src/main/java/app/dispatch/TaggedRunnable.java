/*
 * A single Runnable type that carries many small deferred actions. The tag fixed at construction
 * selects a branch in run, and that branch casts payload to the type it expects. Tag and payload
 * type must therefore match, or run throws ClassCastException. Tags 0 to 28 have their own
 * branches, and any other tag falls to the default branch. The PlaybackOwner constructor always
 * uses tag 8, the branch that delivers a player message.
 */
package app.dispatch;

import app.tasks2.ClearableEditHolder;
import app.tasks2.FadeHolder;
import app.tasks2.IntCommand;

import app.tasks3.ErrorException;
import app.tasks3.MixedHelper;
import app.tasks3.PlaybackOwner;
import app.tasks3.PlayerHolder;
import app.tasks3.PlayerMessage;
import app.tasks3.ReceiverHolder;

import app.events.EventSink;

import app.tracking.Tracker;
import app.tracking.TrackerState;

import app.registration.Callback;
import app.registration.Registrar;
import app.registration.RegistrationHolder;

import app.picker.PickerDialog;
import app.picker.PickerView;

import screens.ActivityAwareEvent;
import screens.SheetScreen;
import screens.StateHolder;
import screens.ViewRefresher;

import app.widgets.MeasuredView;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;

import androidx.media3.ui.DefaultTimeBar;

import com.facebook.react.bridge.queue.MessageQueueThreadImpl;
import com.facebook.react.common.futures.SimpleSettableFuture;
import com.facebook.react.modules.devloading.DevLoadingModule;
import com.facebook.react.views.textinput.ReactEditText;
import com.facebook.react.views.view.ReactViewGroup;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import app.config.TaskRunnerConfig;

import app.gauge.Gauge;
import app.suppliers.SupplierHolder;

import app.sync.CountedLock;

import app.pager.IndexedView;

import app.display.ReadyView;

import io.invertase.firebase.common.ReactNativeFirebaseEventEmitter;

import app.audio.AudioManagers;

import app.util.HandlerWrapper;
import app.util.Logger;
import app.util.PendingTask;

public final class TaggedRunnable implements Runnable {
    public final int tag;
    /**
     * Receiver for the selected action; the branch in run decides its type.
     */
    public final Object payload;

    /**
     * The owner argument is not stored; only the message is kept for delivery.
     */
    public TaggedRunnable(PlaybackOwner owner, PlayerMessage message) {
        tag = 8;
        payload = message;
    }

    public TaggedRunnable(Object sink, int key) {
        this.tag = key;
        payload = sink;
    }

    @Override
    public final void run() {
        int key = tag;
        ViewGroup vg = null;
        switch (key) {
            case 0: {
                SheetSettleCallback cb = (SheetSettleCallback) payload;
                // The flag is cleared first so that the scheduleSettle call below can post again
                // instead of returning early.
                cb.settleScheduled = false;
                SideSheetBehavior sb = (SideSheetBehavior) cb.behavior;
                androidx.customview.widget.g_2 drag = sb.i;
                // When the helper exists and g() returns true, the same pending state is re-posted
                // for the next frame; otherwise s is applied only when h is 2, and the request is
                // dropped in every other case.
                if (drag != null && drag.g()) {
                    cb.scheduleSettle(cb.pendingState);
                } else if (sb.h == 2) {
                    sb.s(cb.pendingState);
                }
                return;
            }
            case 1:
                MessageQueueThreadImpl.Companion.a((SimpleSettableFuture) payload);
                return;
            case 2:
                ((ClearableEditHolder) payload).setIconShown(true);
                return;
            case 3: {
                FadeHolder ch = (FadeHolder) payload;
                boolean on = ch.autoCompleteView.isPopupShowing();
                ch.updatePopupState(on);
                // The value just read is kept, so the field matches what was passed to
                // updatePopupState.
                ch.popupShowing = on;
                return;
            }
            case 4:
                TextInputLayout til = (TextInputLayout) payload;
                til.e.requestLayout();
                return;
            case 5: {
                MixedHelper mh = (MixedHelper) payload;
                Context c = (Context) mh.getArg1();
                ReceiverHolder rh = (ReceiverHolder) mh.getArg2();
                // Context.unregisterReceiver throws IllegalArgumentException for a receiver that
                // is not registered, so this branch must run only once per registration.
                c.unregisterReceiver(rh);
                return;
            }
            case 6: {
                ReceiverHolder rh = (ReceiverHolder) payload;
                // Nothing happens unless the state reports released.
                if (rh.state.getReleased()) {
                    rh.owner.player.updatePlayState(3, false);
                }
                return;
            }
            case 7: {
                PlayerHolder ph = (PlayerHolder) payload;
                androidx.recyclerview.widget.b_2 sh = ph.audioSessionState;
                Context c = ph.context;
                // A new session id is generated and stored on every run, even when the task below
                // is never posted.
                Integer id = Integer.valueOf(AudioManagers.getAudioManager(c).generateAudioSessionId());
                sh.f = id;
                PendingTask task = new PendingTask(sh, id, 0);
                HandlerWrapper h = (HandlerWrapper) sh.c;
                // The task is posted only while the handler's looper thread is alive; otherwise it
                // is dropped.
                boolean alive = h.handler.getLooper().getThread().isAlive();
                if (alive) {
                    h.post(task);
                }
                return;
            }
            case 8: {
                PlayerMessage msg = (PlayerMessage) payload;
                try {
                    // Takes and releases the message's monitor before delivering it.
                    synchronized (msg) {
                    }
                    // markProcessed(true) runs in the finally block, so the message is marked
                    // processed even when handleMessage throws.
                    try {
                        msg.target.handleMessage(msg.type, msg.content);
                    } finally {
                        msg.markProcessed(true);
                    }
                    return;
                } catch (ErrorException error) {
                    Logger.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", error);
                    throw new RuntimeException(error);
                }
            }
            case 9: {
                EventSink sink = (EventSink) payload;
                // The event is sent before the listeners are released, so they still receive it.
                sink.sendEvent(sink.eventContext(), 1028, new IntCommand(12));
                sink.listeners.release();
                return;
            }
            case 10: {
                Tracker tracker = (Tracker) payload;
                long e = tracker.elapsedMs;
                // Example: elapsedMs 300000 or more marks the state expired and resets the counter
                // to 0; 299999 leaves both unchanged.
                if (e >= 300000) {
                    TrackerState ts = (TrackerState) tracker.stateHolder.value;
                    ts.expired = true;
                    tracker.elapsedMs = 0L;
                }
                return;
            }
            case 11:
                DevLoadingModule.a((DevLoadingModule) payload);
                return;
            case 12:
                ((Gauge) payload).setValue(0.0, Boolean.FALSE);
                return;
            case 13: {
                Gauge gauge = ((SupplierHolder) payload).gaugeSupplier.invoke();
                // The supplier may return null, and then there is nothing to deactivate.
                if (gauge != null) {
                    gauge.active = false;
                }
                return;
            }
            case 14:
                ReactNativeFirebaseEventEmitter.b((ReactNativeFirebaseEventEmitter) payload);
                return;
            case 15: {
                RegistrationHolder rh = (RegistrationHolder) payload;
                // The released flag makes this branch run once; a second run does nothing. A null
                // registrar still lets the holder be removed from its owner.
                if (!rh.released) {
                    Registrar reg = rh.registrar;
                    if (reg != null) {
                        reg.unregister(rh.listener);
                    }
                    rh.owner.holders.remove(rh);
                    rh.released = true;
                }
                return;
            }
            case 16:
                ((Callback) payload).onResult(null);
                return;
            case 17:
                ((TaskRunnerConfig) payload).apply();
                return;
            case 18:
                DefaultTimeBar tb = (DefaultTimeBar) payload;
                tb.d(false);
                return;
            case 19:
                ((PickerDialog) payload).refresh();
                return;
            case 20:
                ((PickerView) payload).invalidate();
                return;
            case 21: {
                EditText et = (EditText) payload;
                // A React text input takes its JS-driven focus path, other EditTexts get plain
                // requestFocus, and a null payload fails both tests and is ignored.
                if (et instanceof ReactEditText) {
                    ((ReactEditText) et).requestFocusFromJS();
                } else if (et != null) {
                    et.requestFocus();
                }
                return;
            }
            case 22: {
                ReactViewGroup rvg = (ReactViewGroup) payload;
                if (rvg != null) {
                    ViewParent vp = rvg.getParent();
                    // The view is removed only if its parent is a ViewGroup; a detached view stays
                    // as it is.
                    if (vp instanceof ViewGroup) {
                        vg = (ViewGroup) vp;
                    }
                    if (vg != null) {
                        vg.removeView(rvg);
                    }
                }
                return;
            }
            case 23: {
                CountedLock cl = (CountedLock) payload;
                synchronized (cl.lock) {
                    // Once shut down, the count is left untouched. Examples: 3 becomes 2 and
                    // nothing else happens, 1 becomes 0 and completes the pending work, 0 becomes
                    // -1 and records an IllegalStateException as pendingError instead of
                    // completing.
                    if (!cl.shutDown) {
                        long nv = cl.pendingCount - 1;
                        cl.pendingCount = nv;
                        if (nv <= 0) {
                            if (nv < 0) {
                                IllegalStateException ise = new IllegalStateException();
                                // Re-entering the same monitor is allowed in Java, so this nested
                                // lock cannot block.
                                synchronized (cl.lock) {
                                    cl.pendingError = ise;
                                }
                            } else {
                                cl.completePending();
                            }
                        }
                    }
                }
                return;
            }
            case 24: {
                MeasuredView mv = (MeasuredView) payload;
                // The view is re-measured exactly at its current size
                // and laid out at unchanged bounds, forcing a pass without any size change.
                mv.measure(View.MeasureSpec.makeMeasureSpec(mv.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(mv.getHeight(), View.MeasureSpec.EXACTLY));
                mv.layout(mv.getLeft(), mv.getTop(), mv.getRight(), mv.getBottom());
                return;
            }
            case 25:
                ((IndexedView) payload).setDidSetInitialIndex(true);
                return;
            case 26:
                ((ReadyView) payload).markReady();
                return;
            case 27: {
                SheetScreen ss = (SheetScreen) payload;
                // The flag ensures only the first run dispatches; later runs return at once.
                if (!ss.updateDispatched) {
                    ss.updateDispatched = true;
                    ss.dispatchUpdate(ss);
                }
                return;
            }
            case 28:
                ((ViewRefresher) payload).refresh();
                return;
            default: {
                // The payload is also cast to ActivityAwareEvent, so it must be both types; a null
                // payload is skipped and a missing view is ignored.
                StateHolder sh = (StateHolder) payload;
                if (sh != null) {
                    View view = ((ActivityAwareEvent) sh).findView();
                    if (view != null) {
                        view.bringToFront();
                    }
                }
                return;
            }
        }
    }
}
