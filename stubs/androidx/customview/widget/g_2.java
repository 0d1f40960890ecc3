// Stand-in for androidx's ViewDragHelper: drag state (2 = settling), edge size, slide to a spot.
package androidx.customview.widget;

import android.view.View;

public class g_2 {
    public int a;
    public int o;

    /** Continues settling: a slide lands in one step, so this reports true once, then goes idle. */
    public boolean g() {
        boolean settling = a == 2;
        if (settling) p(0);
        return settling;
    }

    /** Sets the drag state. */
    public void p(int state) {
        a = state;
    }

    /** Slides the child to left/top and starts settling. */
    public boolean s(View child, int left, int top) {
        child.offsetLeftAndRight(left - child.getLeft());
        child.offsetTopAndBottom(top - child.getTop());
        p(2);
        return true;
    }
}
