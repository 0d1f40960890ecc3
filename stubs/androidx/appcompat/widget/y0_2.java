// Stand-in for an appcompat view whose pending drawable state (l) is dropped before a refresh.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;

public class y0_2 extends View {
    public Object l;

    public y0_2(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
