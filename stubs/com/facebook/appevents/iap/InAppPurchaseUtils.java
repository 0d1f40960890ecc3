// Stand-in for Facebook's InAppPurchaseUtils: the Play billing library versions it knows.
package com.facebook.appevents.iap;

public class InAppPurchaseUtils {
    public enum BillingClientVersion { NONE, V1, V2_V4, V5_V7 }
}
