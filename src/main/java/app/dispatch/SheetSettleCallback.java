/*
 * Coalesces requests to move a side sheet or bottom sheet to a new state into one task posted on
 * the sheet view's next animation frame. The constructor fixes the kind: 0 for a side sheet, with
 * a TaggedRunnable tag 0 as its task, or 1 for a bottom sheet, with a DispatchRunnable tag 15.
 * scheduleSettle records the newest requested state and posts the task only while none is pending.
 * For the side sheet, TaggedRunnable case 0 clears settleScheduled when it runs, so a later
 * request can post again.
 */
package app.dispatch;

import app.tasks2.DispatchRunnable;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;

public final class SheetSettleCallback {
    public final int kind;
    public final Object behavior;
    /**
     * Newest requested state; further calls before the frame overwrite it, so only the latest one
     * is used.
     */
    public int pendingState;
    public final Runnable settleTask;
    /**
     * True between posting the task and the task running; it keeps a burst of calls to one post
     * per frame.
     */
    public boolean settleScheduled;

    public SheetSettleCallback(SideSheetBehavior sideSheetBehavior) {
        this.kind = 0;
        behavior = sideSheetBehavior;
        settleTask = new TaggedRunnable(this, 0);
    }

    public SheetSettleCallback(BottomSheetBehavior bottomSheetBehavior) {
        this.kind = 1;
        behavior = bottomSheetBehavior;
        settleTask = new DispatchRunnable(this, 15);
    }

    public final void scheduleSettle(int state) {
        switch (this.kind) {
            case 0:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.behavior;
                Reference weakReference = sideSheetBehavior.p;
                // With no view, or a cleared view reference, the request is dropped: neither the
                // state nor the flag changes.
                if (weakReference == null || weakReference.get() == null) {
                    return;
                }
                this.pendingState = state;
                // A task is already queued, so only the target state is updated; the queued task
                // reads pendingState when it runs.
                if (this.settleScheduled) {
                    return;
                }
                ((View) sideSheetBehavior.p.get()).postOnAnimation(this.settleTask);
                this.settleScheduled = true;
                return;
            // Any kind other than 0 takes this bottom-sheet path.
            default:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.behavior;
                Reference weakReference2 = bottomSheetBehavior.W;
                if (weakReference2 == null || weakReference2.get() == null) {
                    return;
                }
                this.pendingState = state;
                if (this.settleScheduled) {
                    return;
                }
                ((View) bottomSheetBehavior.W.get()).postOnAnimation(this.settleTask);
                this.settleScheduled = true;
                return;
        }
    }
}
