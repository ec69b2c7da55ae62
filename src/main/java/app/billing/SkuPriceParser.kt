/*
 * Contract between billing code and price display: a parser takes SkuDetails through parseResult
 * and pushes the results to the one PriceListener set by setOnListener. GooglePlayPriceParser
 * fills jprice with micro-unit amounts and price with formatted text.
 */
package app.billing

import android.content.Context
import com.android.billingclient.api.SkuDetails

interface SkuPriceParser {
    fun parseResult(context: Context, results: SkuDetails)
    fun setOnListener(listener: PriceListener)

    interface PriceListener {
        fun setPurchasePrice(sku: String, price: String)

        fun setSubscriptionPrice(sku: String, jprice: Long, price: String, period: String)
        fun setSubscriptionTrialPeriod(sku: String, trialPeriod: String)
        fun setSubscriptionTrialPeriodEndDate(sku: String, d: String)

        fun setIntroductaryPrice(
            sku: String,
            price: String,
            originalPrice: String,
            jprice: Long,
            pricePaid: Long,
            period: String
        )
    }
}
