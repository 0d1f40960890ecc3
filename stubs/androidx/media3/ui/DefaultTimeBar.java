// Stand-in for media3's time bar: a view with a scrubber scale, seek bounds and a scrubbing flag.
package androidx.media3.ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

public class DefaultTimeBar extends View {
    public float scrubberScale = 1f;
    public final Rect seekBounds = new Rect();
    public boolean scrubbing;

    public DefaultTimeBar(Context context) {
        super(context);
    }

    public void d(boolean scrubbing) {
        this.scrubbing = scrubbing;
        invalidate();
    }
}
