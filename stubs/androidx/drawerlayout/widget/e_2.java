// Stand-in for DrawerLayout's layout params: gravity, peeking (c) and open.
package androidx.drawerlayout.widget;

import android.widget.FrameLayout;

public class e_2 extends FrameLayout.LayoutParams {
    public boolean c;
    public boolean open;

    public e_2(int width, int height, int gravity) {
        super(width, height, gravity);
    }
}
