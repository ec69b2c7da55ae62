/*
 * Decides whether the user is premium. validate checks anonymity first: anonymous users are
 * reported not premium at once, and others start purchaseValidator.get("premium", 0). The answer
 * comes back asynchronously through the validator callbacks, and only succesfullProcessPurchasesDb
 * reports premium. The listener must be set before the answer arrives, or it is dropped.
 */
package premium

import app.anonymity.NotAnonymousChecker
import app.premium.UserPremiumChecker
import com.melvoto.diary.Model.AppPreferences
import purchases.PurchaseValidator

/**
 * Asks the billing records whether the signed-in user's "premium" purchase is still valid. Only a
 * validated, unexpired purchase counts as premium; anonymous users, missing or cached-only records
 * and failures all report not premium.
 */
class UserPremiumCheckerImpl(
    private val sharedPreferences: AppPreferences,
    private val purchaseValidator: PurchaseValidator,
    private val notAnonymousChecker: NotAnonymousChecker
) : UserPremiumChecker, PurchaseValidator.PurchaseValidatorListener {

    private var listener: UserPremiumChecker.PremiumListener? = null

    init {
        // Registered once at construction, so every validator outcome reaches this object.
        purchaseValidator.setOnListener(this)
    }

    override fun setOnListener(listener: UserPremiumChecker.PremiumListener) {
        this.listener = listener
    }

    override fun validate() {
        if (notAnonymousChecker.notAnnonymous()) {
            // The answer arrives later through one of the validator callbacks below, not as a
            // return value.
            purchaseValidator.get("premium", 0)
        } else {
            listener?.userNotPremiumFromDatabase()
        }
    }

    /**
     * The only path that reports the user as premium.
     */
    override fun succesfullProcessPurchasesDb() {
        listener?.userPremiumFromDatabase()
    }

    /**
     * All the remaining outcomes report not premium.
     */
    override fun invalidateAnyBillingCachesProcessPurchasesDb() {
        listener?.userNotPremiumFromDatabase()
    }

    override fun taskNotComplete() {
        listener?.userNotPremiumFromDatabase()
    }

    override fun failedFetchingDocumentProcessPurchasesDb() {
        listener?.userNotPremiumFromDatabase()
    }

    /**
     * A record served from cache also counts as not premium, so only a record that is not from
     * cache can grant premium.
     */
    override fun isFromCacheProcessPurchasesDb() {
        listener?.userNotPremiumFromDatabase()
    }

    override fun userIsEmptyProcessPurchasesDb() {
        listener?.userNotPremiumFromDatabase()
    }

    override fun errorDateBillingProcessPurchasesDb() {
        listener?.userNotPremiumFromDatabase()
    }

    override fun expiredDateBillingProcessPurchasesDb() {
        listener?.userNotPremiumFromDatabase()
    }
}
