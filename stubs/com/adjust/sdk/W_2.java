// Stand-in for a helper of the Adjust SDK: the platform's SDK extension level for Android R.
package com.adjust.sdk;

import android.os.Build;
import android.os.ext.SdkExtensions;

public final class W_2 {
    private W_2() {}

    public static int t() {
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
    }
}
