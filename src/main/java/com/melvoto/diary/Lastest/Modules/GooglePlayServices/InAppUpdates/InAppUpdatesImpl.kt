package com.melvoto.diary.Lastest.Modules.GooglePlayServices.InAppUpdates

import android.app.Activity
import app.config.RemoteConfig
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * An update is offered once Play reports one and the installed version has been stale for at
 * least the remote config's number of days. The update runs as a flexible update.
 */
class InAppUpdatesImpl(
    private val appUpdateManager: AppUpdateManager,
    private val remoteConfig: RemoteConfig
) : InAppUpdates {

    private val REQUEST_CODE_UPDATE = 5011

    private var listener: InAppUpdates.InAppUpdateListener? = null

    override fun setOnListener(listener: InAppUpdates.InAppUpdateListener) {
        this.listener = listener
    }

    private fun isOfferable(info: AppUpdateInfo): Boolean =
        info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
            info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE) &&
            (info.clientVersionStalenessDays() ?: 0) >= remoteConfig.clientVersionStalenessDaysInAppUpdates()

    override fun checkIsUpdateAvailable(activity: Activity) {
        appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
            if (isOfferable(info)) listener?.showUpdateIconInAppUpdates()
            else listener?.removeUpdateIconInAppUpdates()
        }
    }

    /**
     * A flexible update that finished downloading while the app was away is installed now.
     */
    override fun onResume(activity: Activity) {
        appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
            if (info.installStatus() == com.google.android.play.core.install.model.InstallStatus.DOWNLOADED) {
                appUpdateManager.completeUpdate()
            }
        }
    }

    override fun requestUpdateNow(activity: Activity) {
        appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, activity, REQUEST_CODE_UPDATE)
            }
        }
    }

    /**
     * Accepting the update removes the offer; declining it keeps the offer shown.
     */
    override fun processActivityResult(activity: Activity, requestCode: Int, resultCode: Int) {
        if (requestCode == REQUEST_CODE_UPDATE) {
            if (resultCode == Activity.RESULT_OK) listener?.removeUpdateIconInAppUpdates()
            else listener?.showUpdateIconInAppUpdates()
        }
    }
}
