/*
 * Holds the eleven billing operation handlers as one value. Equality still comes from the data
 * class over these eleven properties. hashCode and toString are written out so that each result
 * matches a longer field list in which every other handler is null.
 */
package billing.mutation

data class MutationHandlers(
    val acknowledgePurchaseAndroid: MutationHandler,
    val consumePurchaseAndroid: MutationHandler,
    val deepLinkToSubscriptions: SubscriptionLinkHandler,
    val endConnection: VoidMutationHandler,
    val finishTransaction: TransactionHandler,
    val initConnection: MutationHandler,
    val requestPurchase: MutationHandler,
    val restorePurchases: VoidMutationHandler,
    val validateReceipt: MutationHandler,
    val verifyPurchase: VerifyPurchaseHandler,
    val verifyPurchaseWithProvider: VerifyProviderHandler,
) {
    // The handlers not supported here always count as null, both in the hash and in the text form.
    override fun hashCode(): Int {
        // A null field adds 0 and then a factor of 31, so each multiplier is 31 raised to one plus
        // the number of skipped fields. Here 923521 = 31⁴ covers three skipped fields. If
        // acknowledgePurchaseAndroid hashes to 1, result is 923521. Int overflow wraps.
        var result = acknowledgePurchaseAndroid.hashCode() * 923521
        result = (consumePurchaseAndroid.hashCode() + result) * 29791
        result = (deepLinkToSubscriptions.hashCode() + result) * 31
        result = (endConnection.hashCode() + result) * 31
        result = (finishTransaction.hashCode() + result) * 31
        // 887503681 is 31⁶, covering the five skipped fields between initConnection and
        // requestPurchase.
        result = (initConnection.hashCode() + result) * 887503681
        result = (requestPurchase.hashCode() + result) * 961
        result = (restorePurchases.hashCode() + result) * 923521
        result = (validateReceipt.hashCode() + result) * 31
        result = (verifyPurchase.hashCode() + result) * 31
        return verifyPurchaseWithProvider.hashCode() + result
    }

    /**
     * The skipped names are written as =null in the same order whose gaps set the powers of 31 in
     * hashCode.
     */
    override fun toString(): String =
        "MutationHandlers(acknowledgePurchaseAndroid=" + acknowledgePurchaseAndroid +
            ", beginRefundRequestIOS=null, checkAlternativeBillingAvailabilityAndroid=null, clearTransactionIOS=null, consumePurchaseAndroid=" +
            consumePurchaseAndroid +
            ", createAlternativeBillingTokenAndroid=null, createBillingProgramReportingDetailsAndroid=null, deepLinkToSubscriptions=" +
            deepLinkToSubscriptions + ", endConnection=" + endConnection + ", finishTransaction=" + finishTransaction +
            ", initConnection=" + initConnection +
            ", isBillingProgramAvailableAndroid=null, launchExternalLinkAndroid=null, presentCodeRedemptionSheetIOS=null, presentExternalPurchaseLinkIOS=null, presentExternalPurchaseNoticeSheetIOS=null, requestPurchase=" +
            requestPurchase + ", requestPurchaseOnPromotedProductIOS=null, restorePurchases=" + restorePurchases +
            ", showAlternativeBillingDialogAndroid=null, showManageSubscriptionsIOS=null, syncIOS=null, validateReceipt=" +
            validateReceipt + ", verifyPurchase=" + verifyPurchase + ", verifyPurchaseWithProvider=" +
            verifyPurchaseWithProvider + ")"
}
