/*
 * Backend verification reply; BillingPresenter reads its status and expiry time.
 */
package app.billing3

data class ValidateBillingTokenResponse (
        val db_status: String,
        val db_msg: String,
        val purchase_expiry_time: String,
        val purchase_acked:Boolean
        )
