package app.billing2

import android.content.Context
import app.subscription2.PremiumInvalidator
import billing.BillingVerifier
import com.melvoto.diary.Lastest.Modules.Billing.GoogleInAppBilling.InAppBilling
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.SharedPreferenceStore
import purchases.PurchaseValidator

/**
 * Re-reads the user's billing record and keeps the stored purchase in step with it: a record that
 * is still valid is saved again (by the validator) and, when notify is set, re-checked so the
 * in-memory premium state follows; an expired or invalid record drops the stored purchase and
 * records a subscription hold, as SubscriptionVerifier does. Lookup failures leave everything as
 * it was. Google Play itself is not queried here.
 */
class PremiumBillingManager(
    private val context: Context,
    private val billingVerifier: BillingVerifier,
    private val purchaseValidator: PurchaseValidator,
    private val inAppBilling: InAppBilling,
    private val premiumInvalidator: PremiumInvalidator,
    private val store: SharedPreferenceStore
) : BillingRefresher, PurchaseValidator.PurchaseValidatorListener {

    private var notify = false

    init {
        purchaseValidator.setOnListener(this)
    }

    override fun refresh(name: String, bufferHours: Int, notify: Boolean) {
        this.notify = notify
        purchaseValidator.get(name, bufferHours)
    }

    private fun invalidate() {
        premiumInvalidator.invalidate()
        store.validateSubscriptionHold(true)
    }

    override fun succesfullProcessPurchasesDb() {
        if (notify) billingVerifier.verifySubscription()
    }

    override fun invalidateAnyBillingCachesProcessPurchasesDb() {
        invalidate()
    }

    override fun errorDateBillingProcessPurchasesDb() {
        invalidate()
    }

    override fun expiredDateBillingProcessPurchasesDb() {
        invalidate()
    }

    override fun taskNotComplete() {
    }

    override fun failedFetchingDocumentProcessPurchasesDb() {
    }

    override fun isFromCacheProcessPurchasesDb() {
    }

    override fun userIsEmptyProcessPurchasesDb() {
    }
}
