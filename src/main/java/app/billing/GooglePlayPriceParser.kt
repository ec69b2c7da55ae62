/*
 * Turns one SkuDetails from the Play Billing client into calls on a registered PriceListener.
 * In-app products report only their formatted price. Subscriptions report the free trial length
 * and trial end date when a trial is set, then either the introductory price or the regular price
 * with a period suffix. Periods are ISO-8601 strings parsed with java.time.Period into localized
 * text from string resources, and parse failures are recorded in Crashlytics and become null, ""
 * or 0 instead of throwing. setOnListener must be called before parseResult, because every result
 * is dropped while no listener is set.
 */
package app.billing

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import com.melvoto.diary.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.time.Period
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class GooglePlayPriceParser: SkuPriceParser {

    private val TAG = GooglePlayPriceParser::class.simpleName
    /**
     * Day, month, four-digit year, formatted in the device's default locale and time zone.
     */
    private val DATE_FORMAT = "dd/MM/yyyy"

    private var listener: SkuPriceParser.PriceListener? = null

    /**
     * Gives a date only for a pure day-count trial: "P7D" gives today plus seven days, while "P1M"
     * gives null because getDayForTrialPeriod returns 0 for it.
     */
    private fun getCalendarDateEndingTrialPeriod(data: String): String? {
        val days =getDayForTrialPeriod(data)
        if(days > 0) return getCalendarDayFromDay(days)
        return null
    }
    private fun getCalendarDayFromDay(days: Int): String {
        val formatter = SimpleDateFormat(DATE_FORMAT)
        val c = Calendar.getInstance()
        c.setTime(Date())
        c.add(Calendar.DAY_OF_YEAR, days)
        return formatter.format(c.getTime())
    }

    /**
     * Accepts only periods with zero years and months: "P14D" gives 14, "P1W" parses to 7 days and
     * gives 7, "P1M" gives 0, and unparsable text is logged and gives 0.
     */
    private fun getDayForTrialPeriod(data: String): Int {
        try {
            val period = Period.parse(data)
            val year: Int = period.getYears()
            val month: Int = period.getMonths()
            val day: Int = period.getDays()
            if(year == 0 && month == 0 && day> 0) return day
        } catch ( e: Exception) {
            logException(Exception("Exception in getDayForTrialPeriod data : " + data))
            logException(e)
        }
        return 0
    }

    private fun getSubscriptionPeriod(
        context: Context,
        data: String
    ): String? {
        try {
            val period = Period.parse(data)
            val year: Int = period.getYears()
            val month: Int = period.getMonths()
            val day: Int = period.getDays()

            // Only the largest non-zero unit is shown, and Period.parse does not normalize: "P1Y"
            // gives "/ " plus the singular year string, "P18M" gives "/ 18 " plus months, and
            // "P1Y6M" drops the six months. "P0D" matches no branch and returns null.
            if (year != 0) {
                return if (year == 1) "/ " + context.getString(R.string.year) else "/ " + year + " " + context.getString(R.string.years)
            } else if (month != 0) {

                return if (month == 1) "/ " + context.getString(R.string.month) else "/ " + month + " " + context.getString(R.string.months)
            } else if (day != 0) {
                return if (day == 1) "/ " + context.getString(R.string.day) else "/ " + day + " " + context.getString(R.string.days)
            }
        } catch ( e: Exception) {
            logException(Exception("Exception in getSubscriptionPeriod data : " + data))
            logException(e)
        }
        return null
    }

    private fun getTimeInDaysMonthsYears(
        context: Context,
        data: String
    ): String {
        try {
            val period = Period.parse(data)
            val year: Int = period.getYears()
            val month: Int = period.getMonths()
            val day: Int = period.getDays()

            // Same unit choice as getSubscriptionPeriod but with no slash and always with the
            // number, so "P1M" gives "1 " plus the month string.
            if (year != 0) {
                return if (year == 1) "$year " + context.getString(R.string.year) else "$year " + context.getString(
                    R.string.years
                )
            } else if (month != 0) {
                return if (month == 1) "$month " + context.getString(R.string.month) else "$month " + context.getString(
                    R.string.months
                )
            } else if (day != 0) {

                return if (day == 1) "$day " + context.getString(R.string.day) else "$day " + context.getString(
                    R.string.days
                )
            }
        } catch ( e: Exception) {
            logException(Exception("Exception in getTimeInDaysMonthsYears data : " + data))
            logException(e)
        }
        // Both a zero period and a parse failure end here, and parseResult treats "" as "no trial
        // text".
        return ""
    }

    private fun log(s: String) {
        FirebaseCrashlytics.getInstance().log(s)
    }

    private fun logException(e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(e)
    }

    private fun setSubscriptionPrice(
        results: SkuDetails, period: String?
    ) {
        listener?.apply {
            // Appending "" passes a non-null String to the listener; a null period reaches it as
            // the text "null".
            this.setSubscriptionPrice(results.sku, results.priceAmountMicros, results.price,  period  + "")
        }
    }



    override fun parseResult(context: Context, results: SkuDetails) {
        if (results.type == BillingClient.SkuType.SUBS) {

            // Length and end date are reported separately: a "P1M" trial sends its length but no
            // end date, since only day counts produce a date.
            if (results.freeTrialPeriod != null) {

                val freeTrialPeriod = results.freeTrialPeriod
                val trialPeriodFormatted: String = getTimeInDaysMonthsYears(context, freeTrialPeriod)
                if(trialPeriodFormatted != "") {
                    listener?.apply {
                        this.setSubscriptionTrialPeriod(results.sku, trialPeriodFormatted)
                    }

                }

                val d = getCalendarDateEndingTrialPeriod(results.freeTrialPeriod)
                if(d != null) {
                    listener?.apply {
                        this.setSubscriptionTrialPeriodEndDate(results.sku, d)
                    }

                }



            }

            val period = results.subscriptionPeriod
            // Computed before the branch because the no-introductory-price path needs it to decide
            // whether to return.
            val subscriptionPeriodFormatted = getSubscriptionPeriod(context, period)

            // With an introductory price but a zero introductory amount, execution falls through
            // to the regular price even when the period is null.
            if (results.introductoryPrice != null) {

                // A non-zero introductory amount sends only the introductory price and returns, so
                // the regular price callback is skipped.
                if (results.introductoryPriceAmountMicros != 0L) {
                    listener?.apply {
                        // Here the period is given as "1 month" style text with no leading slash,
                        // unlike the regular-price suffix.
                        this.setIntroductaryPrice(
                            results.sku,
                            results.introductoryPrice,
                            results.originalPrice,// originalPrice
                            results.introductoryPriceAmountMicros,
                            results.priceAmountMicros,
                            getTimeInDaysMonthsYears(context, results.subscriptionPeriod)
                        )
                    }

                    return
                }

            } else if (subscriptionPeriodFormatted == null) {

                // With no introductory price and an unreadable or zero period, no regular price is
                // sent for this subscription.
                return
            }

            // fallback to subscriptions

            setSubscriptionPrice(
                results,
                subscriptionPeriodFormatted
            )


        } else if (results.type == BillingClient.SkuType.INAPP) {
            listener?.apply {
                // In-app products send only the formatted price, with no micro-unit amount.
                this.setPurchasePrice(results.sku, results.price)
            }
        }
    }

    override fun setOnListener(listener: SkuPriceParser.PriceListener) {
        this.listener = listener
    }
}
