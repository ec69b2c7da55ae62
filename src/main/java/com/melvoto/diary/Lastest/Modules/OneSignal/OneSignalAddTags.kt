package com.melvoto.diary.Lastest.Modules.OneSignal

/**
 * Tags the device in OneSignal so the server sends the matching reminder pushes.
 */
interface OneSignalAddTags {
    /** Tags the daybook check-in reminder with its hour and minute. */
    fun addDaybookCheckIn()

    /** Tags the daily writing reminder with its hour and minute. */
    fun addDaybookWritingReminder()
}
