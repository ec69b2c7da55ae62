package app.billingdata

/**
 * The Play product id the purchase token belongs to.
 */
data class SkuData(
    val sku_id: String
)
