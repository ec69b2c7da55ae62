/*
 * Validates an expiry date string with a buffer of hours, reporting expired, success or error to a
 * registered listener.
 */
package app.billing4

interface BillingDateValidator {

    interface ValidationListener {
        fun expiredDateBilling()
        fun sucessDateBilling(dateExpire: String, dateNow: String)
        fun errorDateBilling()
    }

    fun validateDate(dateExpire: String, bufferHours: Int)

    fun setOnListener(oListener: ValidationListener)
}
