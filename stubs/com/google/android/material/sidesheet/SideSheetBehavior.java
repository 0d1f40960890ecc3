// Stand-in for Material's side sheet behavior: the sheet's view, its drag helper and its state.
package com.google.android.material.sidesheet;

import android.view.View;
import androidx.customview.widget.g_2;
import java.lang.ref.WeakReference;

public class SideSheetBehavior {
    public WeakReference<View> p;
    public g_2 i;
    public int h;

    /** Applies a state to the sheet. */
    public void s(int state) {
        h = state;
    }
}
