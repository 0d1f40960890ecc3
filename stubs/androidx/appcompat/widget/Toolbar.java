// Stand-in for appcompat's Toolbar over the platform one; u() shows the overflow menu.
package androidx.appcompat.widget;

import android.content.Context;

public class Toolbar extends android.widget.Toolbar {
    public Toolbar(Context context) {
        super(context);
    }

    public void u() {
        showOverflowMenu();
    }
}
