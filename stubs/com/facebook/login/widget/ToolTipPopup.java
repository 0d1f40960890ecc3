// Stand-in for Facebook's login tooltip popup: keeps the view last clicked on it.
package com.facebook.login.widget;

import android.view.View;

public class ToolTipPopup {
    public View clickedView;

    public static void b(ToolTipPopup popup, View view) {
        popup.clickedView = view;
    }
}
