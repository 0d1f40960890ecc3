package app.focus.events

import billing.mutation.MutationHandler
import billing.mutation.MutationHandlers
import billing.mutation.SubscriptionLinkHandler
import billing.mutation.TransactionHandler
import billing.mutation.VerifyProviderHandler
import billing.mutation.VerifyPurchaseHandler
import billing.mutation.VoidMutationHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class EventDataTest {
  /** A data class hash: 31 * hash + each field's hash, nulls adding 0. */
  private fun hash(fields: List<Any?>) = fields.fold(0) { h, f -> 31 * h + f.hashCode() }

  /** base equals its copy and hashes by all fields; each field changed alone makes it unequal. */
  private fun <T> check(values: List<Number>, make: (List<Number>) -> T) {
    val base = make(values)
    assertEquals(base, make(values))
    assertEquals(hash(values), base.hashCode())
    for (i in values.indices) {
      val changed = values.toMutableList().also { it[i] = if (it[i] is Int) it[i].toInt() + 1 else it[i].toDouble() + 0.5 }
      assertNotEquals(base, make(changed))
    }
  }

  @Test
  fun eventDataCompareAndHashByAllFields() {
    check(listOf(1.0, 2.0, 30.0, 40.0, 5.5, -6.5, 11, 12)) { v ->
      FocusedInputLayoutChangedEventData(v[0].toDouble(), v[1].toDouble(), v[2].toDouble(), v[3].toDouble(),
          v[4].toDouble(), v[5].toDouble(), v[6].toInt(), v[7].toInt())
    }
    check(listOf(9, 1.5, 2.5, 3.5, 4.5, 3, 8)) { v ->
      FocusedInputSelectionChangedEventData(v[0].toInt(), v[1].toDouble(), v[2].toDouble(), v[3].toDouble(),
          v[4].toDouble(), v[5].toInt(), v[6].toInt())
    }
    assertEquals("FocusedInputSelectionChangedEventData(target=1, startX=2.0, startY=3.0, endX=4.0, endY=5.0, start=6, end=7)",
        FocusedInputSelectionChangedEventData(1, 2.0, 3.0, 4.0, 5.0, 6, 7).toString())
  }

  class H(private val n: Int) : MutationHandler, VoidMutationHandler, SubscriptionLinkHandler, TransactionHandler,
      VerifyPurchaseHandler, VerifyProviderHandler {
    override fun hashCode() = n * 1000003
    override fun toString() = "h$n"
  }

  @Test
  fun mutationHandlersHashAndPrintWithTheUnsupportedHandlersAsNull() {
    val h = (1..11).map(::H)
    val handlers = MutationHandlers(h[0], h[1], h[2], h[3], h[4], h[5], h[6], h[7], h[8], h[9], h[10])
    // every handler in text order; the unsupported ones are null
    val fields = listOf("acknowledgePurchaseAndroid" to h[0], "beginRefundRequestIOS" to null,
        "checkAlternativeBillingAvailabilityAndroid" to null, "clearTransactionIOS" to null, "consumePurchaseAndroid" to h[1],
        "createAlternativeBillingTokenAndroid" to null, "createBillingProgramReportingDetailsAndroid" to null,
        "deepLinkToSubscriptions" to h[2], "endConnection" to h[3], "finishTransaction" to h[4], "initConnection" to h[5],
        "isBillingProgramAvailableAndroid" to null, "launchExternalLinkAndroid" to null,
        "presentCodeRedemptionSheetIOS" to null, "presentExternalPurchaseLinkIOS" to null,
        "presentExternalPurchaseNoticeSheetIOS" to null, "requestPurchase" to h[6],
        "requestPurchaseOnPromotedProductIOS" to null, "restorePurchases" to h[7], "showAlternativeBillingDialogAndroid" to null,
        "showManageSubscriptionsIOS" to null, "syncIOS" to null, "validateReceipt" to h[8], "verifyPurchase" to h[9],
        "verifyPurchaseWithProvider" to h[10])
    assertEquals(hash(fields.map { it.second }), handlers.hashCode())
    assertEquals(fields.joinToString(", ", "MutationHandlers(", ")") { "${it.first}=${it.second}" }, handlers.toString())
    assertEquals(handlers, handlers.copy())
    assertNotEquals(handlers, handlers.copy(verifyPurchase = H(99)))
  }
}
