// Stand-in for Facebook's in-app purchase auto logger: notes the billing version it logs with.
package com.facebook.appevents.iap;

import android.content.Context;
import kotlin.jvm.internal.Ref;

public class InAppPurchaseAutoLogger {
    @SuppressWarnings("unchecked")
    public static void a(Ref.ObjectRef<?> version, InAppPurchaseUtils.BillingClientVersion found, Context context) {
        ((Ref.ObjectRef<Object>) version).element = found;
    }
}
