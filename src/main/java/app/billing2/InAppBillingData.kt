package app.billing2

/**
 * The user's billing document as read from Firestore; premium holds the premium purchase's fields
 * (expiry, purchase_state, purchased_product). Defaults give Firestore its no-argument constructor.
 */
data class InAppBillingData(
    val premium: Map<String, Any?>? = null
)
