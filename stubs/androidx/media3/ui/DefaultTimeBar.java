// Stand-in for media3's DefaultTimeBar: scrubber scale, seek bounds, d() ends a scrub.
package androidx.media3.ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

public class DefaultTimeBar extends View {
    public static final int P = 1;
    public final Rect seekBounds = new Rect();
    public float scrubberScale;
    public boolean scrubbing;
    public boolean scrubCanceled;

    public DefaultTimeBar(Context context) {
        super(context);
    }

    public void d(boolean canceled) {
        scrubbing = false;
        scrubCanceled = canceled;
        invalidate();
    }
}
