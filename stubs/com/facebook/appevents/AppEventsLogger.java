// Stand-in for Facebook's app events logger: records which application was activated.
package com.facebook.appevents;

import android.app.Application;

public final class AppEventsLogger {
    public static volatile Application activatedApp;

    private AppEventsLogger() {}

    public static void activateApp(Application application) {
        // Only records it; the SDK also logs events.
        activatedApp = application;
    }
}
