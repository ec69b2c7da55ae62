/*
 * Verifies a store purchase with a backend through a chain of callbacks. verify stores the SKU
 * type, purchase token and SKU id, then asks the TokenProvider for an auth token. result builds a
 * BillingRequest and posts it as JSON. sucessNetworkRequest passes the returned expiry time to the
 * BillingDateValidator, which calls back one of the three date methods. Each success or failure
 * ends in one BillingVerifierListener callback.
 */
package app.billing3

import app.auth2.TokenProvider
import app.billing4.BillingDateValidator
import app.billingdata.BillingRequest
import app.billingdata.PurchaseTokenData
import app.billingdata.SkuData
import app.billingdetails.BillingDetailsSaver
import app.config.RemoteConfig
import com.melvoto.diary.Lastest.NetworkRequest.NetworkRequest
import com.google.gson.Gson
import org.json.JSONObject

class BillingPresenter (
    private val remoteConfigFirebase: RemoteConfig,
    private val getAuthToken: TokenProvider,
    private val networkRequest: NetworkRequest,
    private val validateDateBilling: BillingDateValidator,
    private val saveBillingDetails: BillingDetailsSaver
    ): BillingVerifier,
    TokenProvider.TokenListener,
    NetworkRequest.NetworkRequestListener,
        BillingDateValidator.ValidationListener
    {
        // Stays null until setOnListener is called; while it is null, every outcome is silently
        // dropped.
        private var listener: BillingVerifier.BillingVerifierListener? = null
        private val TAG = BillingVerifier::class.simpleName

    // Set by verify and read in result once the auth token arrives; a second verify before that
    // replaces them.
    private var purchase_token: String = ""
    private var skuId: String = ""

        private val gson = Gson()

        private var validSkuIds: ArrayList<String> = ArrayList<String>()
        private var sku_type: String = "subs"

        private val PREMIUM_MONTHLY_SKU_ID = "premium_monthly"
        private val PREMIUM_ANNUALLY_SKU_ID = "premium_annually"

        private val PREMIUM_ANNUALLY_OFFER_SKU_ID = "premium_annually_offer"


        // Registering this presenter on all three collaborators here routes their callbacks into
        // the override methods below.
        init {
            networkRequest.setOnListener(this)
            validSkuIds.add(PREMIUM_MONTHLY_SKU_ID)
            validSkuIds.add(PREMIUM_ANNUALLY_SKU_ID)
            validSkuIds.add(PREMIUM_ANNUALLY_OFFER_SKU_ID)

            getAuthToken.setOnListener(this)
            validateDateBilling.setOnListener(this)
        }

    private fun purchaseExpiredOrNotValid(){
        listener?.purchaseExpiredOrNotValidFailedValidatingBillingToken()
    }

    private fun requestToBackEnd(request: BillingRequest) {
        val json = gson.toJson(request)
        // The URL and API key are read from remote config on every request rather than cached.
        networkRequest.request(remoteConfigFirebase.getBillingVerificationUrl(), remoteConfigFirebase.getBillingVerificationApiKey(), 1, json)
    }

    override fun errorDateBilling() {
        purchaseExpiredOrNotValid()
    }

    override fun expiredDateBilling() {
        listener?.purchaseExpiredFailedValidatingBillingToken()
    }

    override fun failed() {
            listener?.failedAuthenticationError()
        }

    override fun failedNetworkRequest() {
        listener?.failedNetworkError()
    }

    override fun result(token: String) {
        val purchaseTokenData = PurchaseTokenData(token, purchase_token)
        val skuData = SkuData(skuId)

        // One-time purchases are verified with an explicit request type
        val request = if(sku_type == "inapp")
            BillingRequest(purchaseTokenData, skuData, "play_purchase_verify")
        else
            BillingRequest(purchaseTokenData, skuData)

        requestToBackEnd(request)
    }

    override fun setOnListener(listener: BillingVerifier.BillingVerifierListener) {
        this.listener = listener
    }

    override fun sucessDateBilling(
        dateString: String,
        verifiedDate: String) {
        // Records a "premium" subscription with both validator dates before the listener hears of
        // success.
        saveBillingDetails.saveSubscription("premium", dateString, verifiedDate)
        listener?.sucessfullyPremium()
    }

    override fun sucessNetworkRequest(jsonObject: JSONObject) {
        val response = gson.fromJson(
            jsonObject.toString(),
            ValidateBillingTokenResponse::class.java
        )


        // Gson can leave a field missing from the JSON as null despite its non-null Kotlin type,
        // so the null check is needed. Any db_status other than "OK" takes the else branch.
        if(response.db_status == "OK" && response.purchase_expiry_time != null) {
            validateDateBilling.validateDate(response.purchase_expiry_time, 0)
        } else {
            purchaseExpiredOrNotValid()

        }
    }

    override fun verify(sku_type: String, purchase_token: String, skuId: String) {

        this.sku_type = sku_type
        this.skuId = skuId
        this.purchase_token = purchase_token
        getAuthToken.get()
    }


}
