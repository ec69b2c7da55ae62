package app.billing2

/**
 * Re-checks the stored purchase called name against the billing records; bufferHours is passed
 * on to the expiry check.
 */
interface BillingRefresher {
    fun refresh(name: String, bufferHours: Int, notify: Boolean)
}
