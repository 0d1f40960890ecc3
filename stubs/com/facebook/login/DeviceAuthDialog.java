// Stand-in for Facebook's device login dialog: keeps the view last clicked on it.
package com.facebook.login;

import android.view.View;

public class DeviceAuthDialog {
    public View clickedView;

    public static void k(DeviceAuthDialog dialog, View view) {
        dialog.clickedView = view;
    }
}
