/*
 * Records the current user's device information and may enter the user entry flow. Nothing happens
 * when no user id is available.
 */
package userdata

import android.content.Context
import app.auth3.UserIdProvider
import app.entry.UserEntryHandler
import app.settings.SubscriptionHoldState
import com.melvoto.diary.Model.AppVersionProvider
import com.melvoto.diary.Model.FirebaseDiaryRepository
import com.google.firebase.crashlytics.FirebaseCrashlytics

class FirebaseUserSaver(
  private val context: Context,
  private val deviceInfoCapturer: AppVersionProvider,
  private val getUserId: UserIdProvider,
  private val sc: UserEntryHandler
) : UserSaver {
  private val TAG = FirebaseUserSaver::class.simpleName

  override fun save(isUpdate: Boolean) {
    val userId = getUserId.getUserId()

    userId?.let {
      val firebaseDiaryRepository = FirebaseDiaryRepository()

      // keepSynced(true) is applied only on a first save and is skipped for updates.
      if (!isUpdate) {
        firebaseDiaryRepository.keepSynced(true)
      }

      firebaseDiaryRepository.setDeviceInfo(
        context,
        deviceInfoCapturer.get(context, isUpdate)
      )
      // Failures in the subscription check or entry step go to Crashlytics and are swallowed.
      // Errors from setDeviceInfo above are not caught here.
      try {
        if (SubscriptionHoldState.isAvailable()) {
          sc.enter(context)
        }
      } catch (e: Exception) {

        FirebaseCrashlytics.getInstance().recordException(e)
      }
    }
  }
}
