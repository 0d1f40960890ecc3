// Stand-in for androidx's DrawerLayout: drawers are children whose e_2 params carry a gravity.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    public int lockMode;

    public DrawerLayout(Context context) {
        super(context);
    }

    public View findDrawerWithGravity(int gravity) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if ((((e_2) child.getLayoutParams()).gravity & 7) == gravity) return child;
        }
        return null;
    }

    /**
     * Ignores the drawer and returns one lock mode for all, while DrawerLayout keeps a lock mode
     * per edge.
     */
    public int getDrawerLockMode(View drawer) {
        return lockMode;
    }

    /** Moves the drawer off its edge. */
    public void closeDrawer(View drawer) {
        // Closes at once, with none of DrawerLayout's slide animation.
        e_2 lp = (e_2) drawer.getLayoutParams();
        lp.open = false;
        lp.c = false;
        int left = (lp.gravity & 7) == 3 ? -drawer.getWidth() : getWidth();
        drawer.offsetLeftAndRight(left - drawer.getLeft());
    }

    public void cancelChildViewTouch() {
        long now = SystemClock.uptimeMillis();
        MotionEvent cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0f, 0f, 0);
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).dispatchTouchEvent(cancel);
        cancel.recycle();
    }
}
