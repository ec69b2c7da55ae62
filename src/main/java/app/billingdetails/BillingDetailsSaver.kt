package app.billingdetails

/**
 * Keeps the details of a verified purchase: its expiry date and the date it was verified, under
 * the purchase name (e.g. "premium").
 */
interface BillingDetailsSaver {
    fun saveSubscription(name: String, dateString: String, verifiedDate: String)
}
