/*
 * Decides whether a billing expiry date, pushed forward by a buffer of hours, still lies after the
 * current time. It reports the result to the listener set by setOnListener: success with both date
 * strings, expired, or error when the expiry string cannot be parsed.
 */
package app.billing4

import com.melvoto.diary.Lastest.DateFormatter as DateFormatHolder
import app.date.DateFormatter
import java.util.Calendar
import java.util.Date

class BillingDateValidatorImpl(val dateFormat: DateFormatter) : BillingDateValidator {

    private val TAG = BillingDateValidatorImpl::class.simpleName

    private var listener: BillingDateValidator.ValidationListener? = null

    private var BUFFER_HOURS = 0

    fun addBufferHourToExpiryDate(date: Date): Date {
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.add(Calendar.HOUR_OF_DAY, BUFFER_HOURS)
        return calendar.time
    }

    override fun setOnListener(listener: BillingDateValidator.ValidationListener) {
        this.listener = listener
    }

    override fun validateDate(dateString: String, bufferHours: Int) {
        // Kept in a field that addBufferHourToExpiryDate reads; bufferHours 24 turns an expiry of
        // noon Monday into noon Tuesday.
        this.BUFFER_HOURS = bufferHours
        val tokenDate = dateFormat.getBillingVerifyDateFormat(dateString)
        if (tokenDate != null) {
            val dateNowInString = DateFormatHolder.getInstance().format(Date())
            val nowDate = dateFormat.getBillingVerifyDateFormat(dateNowInString)
            if (addBufferHourToExpiryDate(tokenDate).after(nowDate)) {
                listener?.sucessDateBilling(dateString, dateNowInString)
            } else {
                listener?.expiredDateBilling()
            }
        } else {
            listener?.errorDateBilling()
        }
    }

}
