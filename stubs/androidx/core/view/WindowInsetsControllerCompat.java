// Stand-in for AndroidX's WindowInsetsControllerCompat: sets the look of a window's system bars.
package androidx.core.view;

import android.view.Window;
import android.view.WindowInsetsController;

public class WindowInsetsControllerCompat {
    private final Window window;

    public WindowInsetsControllerCompat(Window window) {
        this.window = window;
    }

    /** Dark status bar icons, for a light status bar, when light is true. */
    public void b(boolean light) {
        int flag = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
        window.getInsetsController().setSystemBarsAppearance(light ? flag : 0, flag);
    }
}
