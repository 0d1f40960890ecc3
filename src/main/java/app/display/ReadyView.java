/*
 * markReady sets the flag and invalidates, so the next draw sees ready as true.
 */
package app.display;

import android.content.Context;
import android.view.View;

/** A view drawn once it is marked ready. */
public class ReadyView extends View {
    public boolean ready;

    public ReadyView(Context context) {
        super(context);
    }

    public void markReady() {
        ready = true;
        invalidate();
    }
}
