/*
 * Wipes local user data. It empties the tags, images, daybook entry and calendar day tables, then
 * runs the injected Clearable. Last, it resets a set of stored preference flags to false and the
 * banner id to a fixed string.
 */
package logout

import app.cleanup.Clearable
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.CacheCalendarDays.ProcessCalendarDaysDatabase
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.CacheDaybook.ProcessDaybookEntryDatabase
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.SharedPreferenceStore
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.ProcessWriteImageLocalDatabase as ImageDao
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.ProcessWriteTagsLocalDatabase

class LocalDataCleanerImpl(
    private val databaseSharedPreference: SharedPreferenceStore,
    private val clearDetailsOnLogout: Clearable,
    private val processCalendarDaysDatabase: ProcessCalendarDaysDatabase,
    private val processDaybookEntryDatabase: ProcessDaybookEntryDatabase,
    private val processWriteImageLocalDatabase: ImageDao,
    private val processWriteTagsLocalDatabase: ProcessWriteTagsLocalDatabase,
) : LocalDataCleaner {

    override fun clearAll() {
        // Steps run in this order and nothing here catches errors, so an exception from one step
        // skips all later steps.
        processWriteTagsLocalDatabase.deleteTable()
        processWriteImageLocalDatabase.deleteTable()
        processDaybookEntryDatabase.deleteTable()
        processCalendarDaysDatabase.deleteTable()
        clearDetailsOnLogout.clear()
        databaseSharedPreference.setIsLoadedDatabase(false)
        databaseSharedPreference.setNewDatabase(false)
        databaseSharedPreference.setSeenEmailVerification(false)
        databaseSharedPreference.validateSubscriptionHold(false)
        // Stores the four-character string "null", not a null value, so code that tests the id
        // against null will not match it.
        databaseSharedPreference.setBottomPremiumBannerId("null")
        databaseSharedPreference.setNotificationPermissionPageSeen(false)
    }
}
