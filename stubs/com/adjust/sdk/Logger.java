// Stand-in for the Adjust SDK's logger, over android.util.Log.
package com.adjust.sdk;

import android.util.Log;
import java.util.Locale;

public class Logger {
    /**
     * Always logs, while Adjust's logger first drops messages below its log level.
     */
    public void verbose(String message, Object... parameters) {
        Log.v("Adjust", String.format(Locale.US, message, parameters));
    }
}
