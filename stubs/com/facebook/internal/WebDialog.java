// Stand-in for Facebook's web dialog: keeps the view last clicked on it.
package com.facebook.internal;

import android.view.View;

public class WebDialog {
    public View clickedView;

    public static void c(WebDialog dialog, View view) {
        dialog.clickedView = view;
    }
}
