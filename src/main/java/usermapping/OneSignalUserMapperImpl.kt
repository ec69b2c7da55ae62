package usermapping

import app.auth3.UserIdProvider
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.GetDatabaseSharedPreference
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.SharedPreferenceStore
import com.onesignal.OneSignal

class OneSignalUserMapperImpl(
    private val userIdProvider: UserIdProvider,
    private val databaseSharedPreference: SharedPreferenceStore,
    private val getDatabaseSharedPreference: GetDatabaseSharedPreference
) : OneSignalUserMapper {

    override fun mapUserId() {
        // Without a signed-in user there is nothing to map.
        val userId = userIdProvider.getUserId() ?: return
        OneSignal.setExternalUserId(userId)
        databaseSharedPreference.setOneSignalMappedUserId(userId)
    }

    override fun validateMapUserId() {
        val userId = userIdProvider.getUserId() ?: return
        if (getDatabaseSharedPreference.getOneSignalMappedUserId() != userId) mapUserId()
    }
}
