/*
 * Checks a user's premium billing record and keeps a shared hold flag, a preference and a listener
 * in step with it. verify loads the billing document, and the document callback reads expiry,
 * purchase state and product, then passes the expiry to the date validator. A valid date saves the
 * subscription and clears the hold. An expired or failed date keeps a hold only for an on-hold
 * state and reports the product. purchaseState and purchasedProduct carry data between these
 * callbacks, so document must run before a date callback.
 */
package app.subscription

import app.auth3.UserIdProvider
import app.billingdetails.BillingDetailsSaver
import app.billing4.BillingDateValidator
import app.billing2.InAppBillingData
import app.firestore3.ReferenceProvider
import app.settings.SubscriptionHoldState
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.SharedPreferenceStore
import com.google.firebase.firestore.DocumentSnapshot
import document.fetch.DocumentLoader

class SubscriptionVerifierImpl(
    private val getUserId: UserIdProvider,
    private val validateDateBilling: BillingDateValidator,
    private val saveBillingDetails: BillingDetailsSaver,
    private val datastoreReferences: ReferenceProvider,
    val getDocument: DocumentLoader,
    val databaseSharedPreference: SharedPreferenceStore
) :
    SubscriptionVerifier,
    DocumentLoader.DocumentLoaderListener,
    BillingDateValidator.ValidationListener {
    private val TAG = SubscriptionVerifierImpl::class.simpleName
    private var listener: SubscriptionVerifier.VerifierListener? = null
    private var purchasedProduct: String? = null
    private val KEY_SUBSCRIPTION_ON_HOLD = "SUBSCRIPTION_ON_HOLD"
    private val KEY_SUBSCRIPTION_PAUSED = "SUBSCRIPTION_PAUSED"

    private var purchaseState: String = ""

    /**
     * Registering as the listener of both the loader and the validator here lets callbacks reach
     * this object from construction on.
     */
    init {
        getDocument.setOnListener(this)
        validateDateBilling.setOnListener(this)
    }

    override fun document(documentId: String, documentSnapshot: DocumentSnapshot) {
        if (documentSnapshot.exists()) {
            if (documentSnapshot.metadata.hasPendingWrites()) {
                // skip snapshots that still hold local writes not yet on the server
                return
            }

            val inAppBillingData: InAppBillingData? = documentSnapshot.toObject(InAppBillingData::class.java)
            if (inAppBillingData != null && inAppBillingData.premium != null) {
                val premiumBilling: Map<String, Any?>? = inAppBillingData.premium
                val ref: Any? = premiumBilling?.get("expiry")
                val purchaseStateRef: Any? = premiumBilling?.get("purchase_state")
                val purchasedProductRef: Any? = premiumBilling?.get("purchased_product")

                // Reset first, so a product from an earlier snapshot does not linger when this one
                // lacks a string value.
                purchasedProduct = null
                if (purchasedProductRef is String) {
                    purchasedProduct = purchasedProductRef as String
                }

                if (ref is String && purchaseStateRef is String) {
                    purchaseState = purchaseStateRef
                    val expiryDate: String = ref.toString()
                    // The outcome arrives later through a validator callback, which reads the
                    // purchaseState set just above.
                    validateDateBilling.validateDate(expiryDate, 0)

                    return
                }
            }
        }
        // Reached for a missing document, absent premium data, or expiry and purchase_state that
        // are not both strings; every such case clears the hold.
        removeSubscriptionVerify()
    }

    override fun failedFetchingDocument(documentId: String) {
    }

    override fun onDestroy() {
        getDocument.onDestroy()
    }

    override fun removeSubscriptionVerify() {
        setHold(false)
        databaseSharedPreference.validateSubscriptionHold(false)

        if (listener != null) {
            listener!!.removeHold()
        }
    }

    override fun setOnListener(listener: SubscriptionVerifier.VerifierListener) {
        this.listener = listener
    }

    override fun sucessDateBilling(dateString: String, verifiedDate: String) {
        saveBillingDetails.saveSubscription("premium", dateString, verifiedDate)
        removeSubscriptionVerify()
    }

    private fun runAfterValidatingDate() {
        // Only SUBSCRIPTION_ON_HOLD sets the hold. SUBSCRIPTION_PAUSED clears the flag and calls
        // removeHold but, unlike removeSubscriptionVerify, leaves the stored preference untouched.
        // Any other state clears everything.
        if (purchaseState == KEY_SUBSCRIPTION_ON_HOLD || purchaseState == KEY_SUBSCRIPTION_PAUSED) {
            if (purchaseState == KEY_SUBSCRIPTION_ON_HOLD) {
                // The product is reported before setHold(true), and is skipped when no product
                // string was found.
                if (purchasedProduct != null && listener != null) {
                    listener!!.subsciptioHoldOnSKUID(purchasedProduct!!)
                }
                setHold(true)
            } else {
                setHold(false)
                if (listener != null) {
                    listener!!.removeHold()
                }
            }
        } else {
            removeSubscriptionVerify()
        }
    }

    override fun expiredDateBilling() {
        runAfterValidatingDate()
    }

    override fun errorDateBilling() {
        runAfterValidatingDate()
    }

    override fun verify() {
        val userId: String? = getUserId.getUserId()
        if (userId != null) {
            val docRef = datastoreReferences.getBillingReference(userId)
            getDocument.getEntries(docRef, "0")
        } else {
            removeSubscriptionVerify()
        }
    }

    override fun takingTooMuchTimeToLoadGetDocument() {
    }

    override fun verifyHoldForSubscription() {
        // The preference is written true before the check, so it stays true when isZ() returns
        // true and verification is skipped.
        databaseSharedPreference.validateSubscriptionHold(true)

        if (!SubscriptionHoldState.isZ()) {
            verify()
        }
    }

    override fun taskNotComplete() {
    }

    private fun setHold(hold: Boolean) {
        SubscriptionHoldState.setHold(hold)
    }
}
