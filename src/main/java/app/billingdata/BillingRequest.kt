package app.billingdata

/**
 * Body of the billing verification request. type stays null (and Gson leaves it out) for
 * subscriptions; one-time purchases name their request type.
 */
data class BillingRequest(
    val purchase: PurchaseTokenData,
    val sku: SkuData,
    val type: String? = null
)
