package billingdetails

import app.billing5.PurchaseDetails
import app.billingdetails.BillingDetailsSaver
import purchase.PurchaseSaver

/**
 * Keeps a verified purchase on the device through the PurchaseSaver (stored encrypted under
 * "premium", where SubscriptionVerifier and PremiumRefresher read it back).
 */
class BillingDetailsSaverImpl(
    private val purchaseSaver: PurchaseSaver
) : BillingDetailsSaver {

    /**
     * dateString is the purchase's expiry date and verifiedDate the moment it was verified; both
     * are kept as given.
     */
    override fun saveSubscription(name: String, dateString: String, verifiedDate: String) {
        purchaseSaver.save(PurchaseDetails(expiry_date = dateString, updated_date = verifiedDate))
    }
}
