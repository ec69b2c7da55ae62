/*
 * Sends in-app purchase data: it asks a billing client wrapper for purchases of type "inapp", and
 * when that query calls back, logs the wrapper's pending purchases with product details through
 * CacheTagsLocalDatabase and then empties the pending list. Control runs from sendInAppPurchases
 * through one of two callbacks into clearCache. Each of the four methods checks FensaTix first and
 * reports any Throwable to it instead of letting it escape.
 */
package billing.purchase

import android.content.Context
import fensatix.FensaTix

object PurchaseTracker {

    @JvmStatic
    fun sendInAppPurchases(context: Context) {
        // After FensaTix has reported a failure for this class, every entry point returns at
        // once.
        if (FensaTix.isReported(PurchaseTracker::class.java)) {
            return
        }

        try {
            // Stops when the lookup finds no billing Purchase class, before any billing wrapper is
            // created.
            if (ClassLookup.findClass("com.android.billingclient.api.Purchase") == null) {
                return
            }
            val processor =
                BillingClientWrapper.getOrCreateInstance(context) ?: return

            if (BillingClientWrapper.isServiceConnected().get()) {
                // The database flag picks the history query or the current-purchases query; both
                // callbacks end in clearCache.
                if (CacheTagsLocalDatabase.useHistoryQuery()) {
                    processor.queryPurchaseHistory(
                        "inapp"
                    ) { clearCacheForSendStatus() }
                } else {
                    processor.queryPurchases(
                        "inapp"
                    ) { clearCacheForLegacySend() }
                }
            }
        } catch (t: Throwable) {
            FensaTix.report(t, PurchaseTracker::class.java)
        }
    }

    private fun clearCacheForSendStatus() {
        if (FensaTix.isReported(PurchaseTracker::class.java)) return

        try {
            clearCache()
        } catch (t: Throwable) {
            FensaTix.report(t, PurchaseTracker::class.java)
        }
    }

    private fun clearCacheForLegacySend() {
        if (FensaTix.isReported(PurchaseTracker::class.java)) return

        try {
            clearCache()
        } catch (t: Throwable) {
            FensaTix.report(t, PurchaseTracker::class.java)
        }
    }

    private fun clearCache() {
        if (FensaTix.isReported(this)) return
        try {
            // Logging reads the pending purchases before the list is cleared on the next line.
            CacheTagsLocalDatabase.logPurchases(BillingClientWrapper.getPendingPurchases(), BillingClientWrapper.getProductDetails())
            BillingClientWrapper.getPendingPurchases().clear()
        } catch (t: Throwable) {
            FensaTix.report(t, this)
        }
    }

}
