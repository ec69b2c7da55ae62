/*
 * Declares a purchase check that get starts with a name and a buffer in hours, and whose outcome
 * comes back through the listener set with setOnListener.
 */
package purchases

interface PurchaseValidator {

    fun get(name: String, bufferHours: Int)

    fun setOnListener(listener: PurchaseValidatorListener)

    interface PurchaseValidatorListener {

        fun invalidateAnyBillingCachesProcessPurchasesDb()

        fun taskNotComplete()

        fun succesfullProcessPurchasesDb()

        fun failedFetchingDocumentProcessPurchasesDb()

        fun isFromCacheProcessPurchasesDb()

        fun userIsEmptyProcessPurchasesDb()

        fun errorDateBillingProcessPurchasesDb()

        fun expiredDateBillingProcessPurchasesDb()

    }
}
