// Stand-in for Google Play's in-app update service: it answers "no update" until offerUpdate sets one.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Context;
import kotlin.jvm.functions.Function1;
import updates.UpdateResult;

public class AppUpdateManager {
    private static volatile int offeredVersionCode;
    private final Context context;

    public AppUpdateManager(Context context) {
        this.context = context;
    }

    /** Makes Play offer this version from now on; 0 offers none. */
    public static void offerUpdate(int versionCode) {
        offeredVersionCode = versionCode;
    }

    /** Answers whether an update is available, and its version. */
    public void requestUpdateInfo(Function1<? super UpdateResult, ?> callback) {
        callback.invoke(new UpdateResult(offeredVersionCode != 0, offeredVersionCode, false));
    }

    /** Starts the offered update over the activity; answers whether it started. */
    public void startUpdate(Activity activity, Function1<? super UpdateResult, ?> callback) {
        boolean available = offeredVersionCode != 0 && !activity.isFinishing();
        callback.invoke(new UpdateResult(available, offeredVersionCode, available));
    }
}
