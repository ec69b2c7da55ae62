/*
 * Checks the cached "premium" purchase's expiry date through a date validator and reacts to the
 * validator's callbacks. An error or an expired date clears the cached premium details and marks
 * the subscription as on hold in shared preferences. A valid date sets a shared hold-state flag
 * instead. The instance registers itself as the validator's listener at construction, before any
 * verification can run.
 */
package billing

import app.billing4.BillingDateValidator
import app.billing5.PurchaseDetails
import app.evlenex.EvleNex
import app.settings.SubscriptionHoldState
import app.subscription2.PremiumInvalidator
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.SharedPreferenceStore

class SubscriptionVerifier(
    private val getBillingDetails: EvleNex,
    private val validateDateBilling: BillingDateValidator,
    private val removeBillingDetailsCache: PremiumInvalidator,
    val databaseSharedPreference: SharedPreferenceStore,
) : BillingVerifier, BillingDateValidator.ValidationListener {

    private val TAG = SubscriptionVerifier::class.simpleName

    init {
        validateDateBilling.setOnListener(this)
    }

    override fun verifySubscription() {
        val purchaseDetails: PurchaseDetails? = getBillingDetails.get("premium")

        // Without cached purchase details, nothing is validated and none of the callbacks fire.
        if (purchaseDetails != null) {
            validateDateBilling.validateDate(purchaseDetails.expiry_date, 4320)
        }
    }

    /**
     * Error and expiry share this path, so a failed check is handled exactly like an expired
     * subscription.
     */
    private fun invalidate() {
        removeBillingDetailsCache.invalidate()
        databaseSharedPreference.validateSubscriptionHold(true)
    }

    override fun errorDateBilling() {
        invalidate()
    }

    override fun expiredDateBilling() {
        invalidate()
    }

    override fun sucessDateBilling(
        dateString: String,
        verifiedDate: String,
    ) {
        SubscriptionHoldState.z = true
    }
}
