/*
 * Revokes premium by clearing the in-memory hold flag and deleting the stored "premium" entry.
 */
package app.subscription2

import app.settings.SubscriptionHoldState
import app.storage.KeyValueStore

class PremiumInvalidatorImpl(
        val saveSharedPreferenceEncryption: KeyValueStore,
) : PremiumInvalidator {
    override fun invalidate() {
        SubscriptionHoldState.isAvailable = false
        saveSharedPreferenceEncryption.delete("premium")
    }
}
