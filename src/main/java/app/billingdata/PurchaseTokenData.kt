package app.billingdata

/**
 * The signed-in user's ID token and the Play purchase token it vouches for.
 */
data class PurchaseTokenData(
    val token: String,
    val purchase_token: String
)
