/*
 * Checks the generated equality, hashing and text of two focused-input event classes and of the
 * eleven-handler MutationHandlers. Both are built through their single constructor by reflection,
 * so the test depends on parameter order. The hash helper gives the value expected from folding
 * every field. The check helper builds twins and then changes one argument at a time to prove that
 * each field takes part in equals.
 */
package app.focus.events

import billing.mutation.*
import org.junit.Assert.*
import org.junit.Test

class EventDataTest {
  /** 31 * hash + each field's hash, a null adding 0. */
  private fun hash(fields: List<Any?>) = fields.fold(0) { h, f -> 31 * h + f.hashCode() }

  /** Equals its twin, hashes by all fields, and is unequal once any one field changes. */
  private fun check(type: Class<*>, values: List<Number>) {
    // The values are boxed and passed positionally, so their order and their Int or Double kind
    // must match the constructor's parameters exactly.
    val make = { v: List<Number> -> type.constructors.single().newInstance(*v.toTypedArray()) }
    val base = make(values)
    assertEquals(base, make(values))
    // For example, the fields 1 and 2 give 31 * (31 * 0 + h(1)) + h(2).
    assertEquals(hash(values), base.hashCode())
    for (i in values.indices) {
      // Ints go up by 1 and Doubles by 0.5, so exactly one field differs from base in each pass.
      val changed = values.toMutableList().also { it[i] = if (it[i] is Int) it[i].toInt() + 1 else it[i].toDouble() + 0.5 }
      assertNotEquals(base, make(changed))
    }
  }

  @Test
  fun eventDataCompareHashAndPrintByAllFields() {
    // The layout class takes six Doubles followed by two Ints. The selection class takes an Int,
    // four Doubles and two Ints.
    check(FocusedInputLayoutChangedEventData::class.java, listOf(1.0, 2.0, 30.0, 40.0, 5.5, -6.5, 11, 12))
    check(FocusedInputSelectionChangedEventData::class.java, listOf(9, 1.5, 2.5, 3.5, 4.5, 3, 8))
    assertEquals("FocusedInputSelectionChangedEventData(target=1, startX=2.0, startY=3.0, endX=4.0, endY=5.0, start=6, end=7)",
        FocusedInputSelectionChangedEventData(1, 2.0, 3.0, 4.0, 5.0, 6, 7).toString())
  }

  /**
   * One class implements all six handler interfaces so that it can fill every constructor slot.
   * Its hash and text depend only on n, which keeps each handler distinct and predictable.
   */
  class H(val n: Int) : MutationHandler, VoidMutationHandler, SubscriptionLinkHandler, TransactionHandler,
      VerifyPurchaseHandler, VerifyProviderHandler {
    override fun hashCode() = n * 1000003
    override fun toString() = "h$n"
  }

  @Test
  fun mutationHandlersHashAndPrintUnsupportedAsNull() {
    val h = (1..11).map(::H)
    // The eleven H instances fill the constructor's eleven parameters in order.
    val handlers = MutationHandlers::class.java.constructors.single().newInstance(*h.toTypedArray()) as MutationHandlers
    // text order; "?" marks the unsupported, always null
    val next = h.iterator()
    // Each name without a mark takes the next H, and there are exactly eleven of them, so the
    // iterator is used up.
    val fields = ("acknowledgePurchaseAndroid beginRefundRequestIOS? checkAlternativeBillingAvailabilityAndroid? " +
        "clearTransactionIOS? consumePurchaseAndroid createAlternativeBillingTokenAndroid? " +
        "createBillingProgramReportingDetailsAndroid? deepLinkToSubscriptions endConnection finishTransaction " +
        "initConnection isBillingProgramAvailableAndroid? launchExternalLinkAndroid? presentCodeRedemptionSheetIOS? " +
        "presentExternalPurchaseLinkIOS? presentExternalPurchaseNoticeSheetIOS? requestPurchase " +
        "requestPurchaseOnPromotedProductIOS? restorePurchases showAlternativeBillingDialogAndroid? " +
        "showManageSubscriptionsIOS? syncIOS? validateReceipt verifyPurchase verifyPurchaseWithProvider")
        .split(" ").map { if (it.endsWith("?")) it.dropLast(1) to null else it to next.next() }
    // The null fields count as 0 in the fold, but they still shift the hash of the fields after
    // them.
    assertEquals(hash(fields.map { it.second }), handlers.hashCode())
    assertEquals(fields.joinToString(", ", "MutationHandlers(", ")") { "${it.first}=${it.second}" }, handlers.toString())
    assertEquals(handlers, handlers.copy())
    // Replacing only verifyPurchase is enough to break equality with the copy.
    assertNotEquals(handlers, handlers.copy(verifyPurchase = H(99)))
  }
}
