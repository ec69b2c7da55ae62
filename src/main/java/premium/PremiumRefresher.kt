/*
 * Decides whether the cached "premium" billing details should be refreshed or discarded. doNow
 * reads the details and parses their updated_date. When that date lies more than 24 hours from
 * now, in either direction, it asks the refresher to refresh. An absent or unparsable date instead
 * invalidates the cache, and absent details lead to no action at all.
 */
package premium

import app.billing2.BillingRefresher
import app.evlenex.EvleNex
import app.subscription2.PremiumInvalidator
import datetime.DateTimeChecker
import java.util.Date

class PremiumRefresher(val getBillingDetails: EvleNex,
                       private val validatetimeDifference: DateTimeChecker,
                       val removeBillingDetailsCache: PremiumInvalidator,
                       private val refreshBillingDetails: BillingRefresher) : PremiumTask {
    private val TAG = PremiumTask::class.simpleName
    val name = "premium"

    private fun removeCache() {
        removeBillingDetailsCache.invalidate()
    }

    private fun validateTime(localDate: Date): Boolean {
        return validatetimeDifference.isDateAfterSpecifiedIntervalInHours(localDate, 24)
    }

    override fun doNow() {
        val billingDetails = getBillingDetails.get(name)
        if (billingDetails != null) {
            if (billingDetails.updated_date != null) {
                val date = validatetimeDifference.getVerifyDateFormat(billingDetails.updated_date!!)
                if (date != null) {
                    if (validateTime(date)) {
                        refreshBillingDetails.refresh(name, 24 * 4, true)
                    }
                    // Returning here keeps a parseable date from falling through to the cache
                    // removal below.
                    return
                }
            }
            // Missing or unreadable update date: drop the cached details
            removeCache()
        }
    }
}
