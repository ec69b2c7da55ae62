/*
 * Removes each of the three reminder-related tags from the device's OneSignal record. Each method
 * makes one independent OneSignal.deleteTag call with its key from OneSignalTagKeys and keeps no
 * state.
 */
package com.melvoto.diary.Lastest.Modules.OneSignal

import com.onesignal.OneSignal

/**
 * Deletes the reminder tags from this device's OneSignal record.
 */
class OneSignalClientImpl : OneSignalRemoveTags {

    override fun removeDaybookCheckIn() {
        OneSignal.deleteTag(OneSignalTagKeys.DAYBOOK_CHECK_IN_TIME)
    }

    override fun removeDaybookWritingReminder() {
        OneSignal.deleteTag(OneSignalTagKeys.DAILY_REMINDER_TIME)
    }

    override fun removeDaybookMapUid() {
        OneSignal.deleteTag(OneSignalTagKeys.MAP_UID)
    }
}
