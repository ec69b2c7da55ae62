/*
 * Checks a user's stored billing record and reports the result to one listener. get saves name and
 * bufferHours, then asks DocumentLoader for the user's billing document. A server-fetched record
 * whose premium map has a string expiry goes to BillingDateValidator, and that validator's
 * callbacks either save the subscription or report an error, an expiry or an incomplete task. name
 * and bufferHours are shared fields, so a second get made before the first finishes makes the
 * earlier callbacks use the newer values.
 */
package purchases

import com.google.firebase.firestore.DocumentSnapshot
import app.billing2.InAppBillingData
import app.billing4.BillingDateValidator
import app.billingdetails.BillingDetailsSaver
import document.fetch.DocumentLoader

class PurchaseValidatorImpl
(
    private val saveBillingDetails: BillingDetailsSaver,
    private val validateDateBilling: app.billing4.BillingDateValidator,
    private val getUserId: app.auth3.UserIdProvider,
    private val datastoreReferences: app.firestore3.ReferenceProvider,
    private val getDocument: DocumentLoader,
) : PurchaseValidator,
    DocumentLoader.DocumentLoaderListener,
    BillingDateValidator.ValidationListener
{


    private val TAG = PurchaseValidator::class.java.simpleName

    private var name = ""
    private var bufferHours = 0

    private var listener: PurchaseValidator.PurchaseValidatorListener? = null

    private fun invalidateBilling() {
        this.listener?.invalidateAnyBillingCachesProcessPurchasesDb()
    }

    // Registers this object with both collaborators at construction, so their results reach
    // document, failedFetchingDocument and the date callbacks below.
    init {
        getDocument.setOnListener(this)
        validateDateBilling.setOnListener(this)
    }

    /**
     * Document that was retrieved.
     */
    override fun document(documentId: String, documentSnapshot: DocumentSnapshot) {
        val source = documentSnapshot.getMetadata()

        // When source.isFromCache() is true, only isFromCacheProcessPurchasesDb is reported and no date is
        // validated.
        if (!source.isFromCache()) {
            if (documentSnapshot.exists()) {
                val modelObject = documentSnapshot.toObject(InAppBillingData::class.java)
                if (modelObject != null) {

                    val premium = modelObject.premium
                    if (premium != null) {
                        val storedDate = premium["expiry"]
                        if (storedDate != null) {
                            if (storedDate is String) {
                                // bufferHours is the value from the latest get. The validator's
                                // results are handled here in sucessDateBilling, errorDateBilling,
                                // expiredDateBilling and taskNotComplete, and the return skips the
                                // invalidation below.
                                validateDateBilling.validateDate(storedDate, bufferHours)
                                return
                            }
                        }
                    }
                }
            }
            // Reached for a missing document, a null model, a null premium map, no "expiry" key or
            // a non-string expiry. For example, an expiry stored as a number ends here.
            invalidateBilling()
        } else {
            this.listener?.isFromCacheProcessPurchasesDb()
        }
    }

    override fun failedFetchingDocument(documentId: String) {
        this.listener?.failedFetchingDocumentProcessPurchasesDb()
    }

    override fun takingTooMuchTimeToLoadGetDocument() {

    }

    /**
     * Get the purchase details.
     */
    override fun get(name: String, bufferHours: Int) {
        this.bufferHours = bufferHours
        this.name = name
        // Without a user id nothing is fetched, and only userIsEmptyProcessPurchasesDb is
        // reported.
        val userId = getUserId.getUserId()
        if (userId != null) {
            getDocument.getEntries(datastoreReferences.getBillingReference(userId), "0")
        } else {
            this.listener?.userIsEmptyProcessPurchasesDb()
        }
    }

    override fun setOnListener(listener: PurchaseValidator.PurchaseValidatorListener) {
        this.listener = listener
    }

    override fun sucessDateBilling(dateString: String, verifiedDate: String) {
        // Uses the name from the most recent get, and the listener hears of success only after
        // saveSubscription returns.
        saveBillingDetails.saveSubscription(name, dateString, verifiedDate)
        this.listener?.succesfullProcessPurchasesDb()

    }

    override fun errorDateBilling() {
        this.listener?.errorDateBillingProcessPurchasesDb()
    }

    override fun taskNotComplete() {
        this.listener?.taskNotComplete()
    }

    override fun expiredDateBilling() {
        this.listener?.expiredDateBillingProcessPurchasesDb()
    }
}
