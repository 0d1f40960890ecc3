// Stand-in for Material's TextInputLayout: the input frame (e) and the end icon row (c).
package com.google.android.material.textfield;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
    public final FrameLayout e;
    public final EndLayout c;

    public TextInputLayout(Context context) {
        super(context);
        e = new FrameLayout(context);
        c = new EndLayout(context);
        addView(e);
        addView(c);
    }

    /** The end icon row; g_3 is its icon button. */
    public static class EndLayout extends LinearLayout {
        public final View g_3;

        public EndLayout(Context context) {
            super(context);
            g_3 = new ImageButton(context);
            addView(g_3);
        }
    }
}
