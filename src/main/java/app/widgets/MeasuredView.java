/*
 * Only the context constructor exists, so the view can be created in code but not inflated from an
 * XML layout.
 */
package app.widgets;

import android.content.Context;
import android.widget.FrameLayout;

/** A container that is measured and laid out again at its own size on request. */
public class MeasuredView extends FrameLayout {
    public MeasuredView(Context context) {
        super(context);
    }
}
