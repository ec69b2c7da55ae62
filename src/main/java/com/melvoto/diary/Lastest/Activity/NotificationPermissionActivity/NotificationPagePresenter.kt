/*
 * Supplies the notification page with remotely configured texts, records that the page was seen,
 * and forwards the permission prompt to the push helper. It registers itself as the listener for
 * that prompt, so the helper's result comes back here and is passed on to the view: granted closes
 * the page, rejected shows the decline message.
 */
package com.melvoto.diary.Lastest.Activity.NotificationPermissionActivity

import app.config.RemoteConfig
import app.notifications.permission.PushPermission
import app.notifications.permission.PushPermissionListener
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.SharedPreferenceStore

class NotificationPagePresenter(
    private val view: NotificationPageView,
    private val databaseSharedPreference: SharedPreferenceStore,
    private val notificationOneSignalHelper: PushPermission,
    private val remoteConfigFirebase: RemoteConfig
) : PushPermissionListener {

    fun userSeenNotificationPage() {
        databaseSharedPreference.setNotificationPermissionPageSeen(true)
    }

    fun promptUserNotification() {
        // The presenter itself is the listener, so the outcome arrives in userEnabledNotification
        // or userRejectedNotification.
        notificationOneSignalHelper.promptPushNotificationPermission(this)
    }

    override fun userEnabledNotification() {
        view.dismissPage()
    }

    override fun userRejectedNotification() {
        view.userRejectedNotificationPermissionn()
    }

    fun getTitleText() = remoteConfigFirebase.getNotificationPageTitle()
    fun getMessageText() = remoteConfigFirebase.getNotificationPageMessage()
    fun getShowNotificationPermissionButtonText() = remoteConfigFirebase.getNotificationPageButtonText()
    fun getSkipText() = remoteConfigFirebase.getNotificationPageSkipText()
    fun getTextUnderShowNotificationButton() = remoteConfigFirebase.getNotificationPageMessageUnderButtonText()
    fun getUserRejectedNotificationMessage() = remoteConfigFirebase.getUserDeclinedNotificationMessage()

    /**
     * Implemented by the activity; the presenter calls it only from the permission result
     * callbacks.
     */
    interface NotificationPageView {
        fun userRejectedNotificationPermissionn()
        fun dismissPage()
    }
}
