package app.billing5

/**
 * A verified purchase as kept (encrypted) on the device: when it expires and when its details were last
 * updated (may be missing), both as date strings.
 */
data class PurchaseDetails(
    val expiry_date: String,
    val updated_date: String?
)
