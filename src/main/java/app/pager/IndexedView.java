/*
 * A FrameLayout that only stores the flag; whatever applies the initial index reads and sets it,
 * and nothing here acts on it.
 */
package app.pager;

import android.content.Context;
import android.widget.FrameLayout;

/** A pager view that remembers whether its initial index was applied. */
public class IndexedView extends FrameLayout {
    public boolean didSetInitialIndex;

    public IndexedView(Context context) {
        super(context);
    }

    public void setDidSetInitialIndex(boolean value) {
        didSetInitialIndex = value;
    }
}
