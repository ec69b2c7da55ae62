package app.reset

import app.cleanup.Clearable
import app.settings.SubscriptionHoldState
import com.melvoto.diary.Lastest.Modules.FetchTimeCache
import com.melvoto.diary.Lastest.Modules.ImageUploader.CloudUrlRegistry
import com.melvoto.diary.Lastest.Modules.TagsEngine
import com.melvoto.diary.Model.AppPreferences
import com.melvoto.diary.Model.DiaryModel
import com.melvoto.diary.Model.LocalDb.LocalDatabase
import com.melvoto.diary.Model.Security.PasscodeClearer
import com.google.firebase.crashlytics.FirebaseCrashlytics
import logout.LocalDataCleaner
import promotion.PromotionState

/**
 * Clears stored and in-memory app data across the major subsystems, keeping the seen-dialog flags set.
 */
class AppDataResetter(
    private val tagsEngine: TagsEngine,
    private val sharedPreferences: AppPreferences,
    private val removeSecurity: PasscodeClearer,
    private val databaseLocal: LocalDatabase,
    private val cacheImageDirectory: DiaryModel,
    private val clearDetailsOnLogout: Clearable,
    private val clearAllDatabase: LocalDataCleaner
) : AppResetter {

    private val TAG = AppDataResetter::class.simpleName
    private fun log(message: String) = FirebaseCrashlytics.getInstance().log(message)
    private fun logException(e: Exception) = FirebaseCrashlytics.getInstance().recordException(e)

    private fun runStep(step: () -> Unit) {
        try {
            step()
        } catch (e: Exception) {
            logException(e)
        }
    }

    /**
     * Runs the clears in a fixed order and finishes by setting the seen-dialog flags.
     */
    override fun reset() {
        // Each step runs in its own try block, so an exception in one step is recorded to
        // Crashlytics and every later step, including setting the seen flags, still runs.
        try {
            runStep { CloudUrlRegistry.clearAll() }
            runStep { tagsEngine.clearTags() }
            runStep { clearAllDatabase.clearAll() }
            runStep { FetchTimeCache.clearAll() }
            runStep { SubscriptionHoldState.z = false }
            runStep { PromotionState.clear() }
            runStep { removeSecurity.clear() }
            runStep { clearDetailsOnLogout.clear() }
            runStep { cacheImageDirectory.deleteBunchDirectory() }
            runStep { databaseLocal.resetDatabase() }
            // Set after the clears, so the privacy policy and latest UI dialogs stay marked as
            // seen after a reset.
            runStep { sharedPreferences.setPrivacyPolicySeen() }
            runStep { sharedPreferences.setLatestUIDialogSeen() }
        } catch (e: Exception) {
            logException(e)
        }
    }
}
