package com.melvoto.diary.Lastest.Modules.OneSignal

/**
 * Removes the device's OneSignal reminder tags, so the server stops sending those pushes.
 */
interface OneSignalRemoveTags {
    fun removeDaybookCheckIn()
    fun removeDaybookWritingReminder()
    fun removeDaybookMapUid()
}
