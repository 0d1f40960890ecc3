// Stand-in for androidx's fragment transition implementation.
package androidx.fragment.app;

import android.graphics.Rect;
import android.view.View;

public class B0_2 {
    /** Sets rect to the view's bounds on screen. */
    public static void j(View view, Rect rect) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        rect.set(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }
}
