/*
 * Implements Clearable by running three resets in order: invalidating the premium cache, writing
 * false for the billing-new-user flag in shared preferences, then clearing the repository.
 */
package app.cleanup

import app.subscription2.PremiumInvalidator
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.SharedPreferenceStore
import com.lorvotro.galdemex.GaldeMexRepository

class SubscriptionCacheCleaner(
    private val removeBillingDetailsCache: PremiumInvalidator,
    private val databaseSharedPreference: SharedPreferenceStore,
    private val galdeMexModule: GaldeMexRepository
) : Clearable {
    override fun clear() {
        removeBillingDetailsCache.invalidate()
        databaseSharedPreference.validateBillingNewUser(false)
        galdeMexModule.clear()
    }
}
