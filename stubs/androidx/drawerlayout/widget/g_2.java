// Stand-in for DrawerLayout's edge callback: its layout (f), drag helper (d) and edge gravity (c).
package androidx.drawerlayout.widget;

public class g_2 {
    public final DrawerLayout f;
    public final androidx.customview.widget.g_2 d;
    public final int c;

    public g_2(DrawerLayout f, androidx.customview.widget.g_2 d, int c) {
        this.f = f;
        this.d = d;
        this.c = c;
    }
}
