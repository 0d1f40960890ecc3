package billing.mutation

/** A billing mutation that takes a request. */
interface MutationHandler

/** A billing mutation without a request. */
interface VoidMutationHandler

/** Opens the store's subscription page. */
interface SubscriptionLinkHandler

/** Finishes a purchase's transaction. */
interface TransactionHandler

/** Verifies a purchase. */
interface VerifyPurchaseHandler

/** Verifies a purchase with a provider. */
interface VerifyProviderHandler
