// Stand-in for Material's bottom sheet behavior: the sheet's view, its drag helper and its state.
package com.google.android.material.bottomsheet;

import android.view.View;
import androidx.customview.widget.g_2;
import java.lang.ref.WeakReference;

public class BottomSheetBehavior<V extends View> {
    public WeakReference<V> W;
    public g_2 O;
    public int N;

    /** Applies a state to the sheet. */
    public void H(int state) {
        N = state;
    }
}
