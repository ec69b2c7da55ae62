/*
 * POST body for the reminder call; type defaults to EmailForgotPasscode when it is not given.
 */
package app.reminder2

data class ReminderRequest(
    val token: String,
    val data: ReminderDeviceInfo,
    val type: String = "EmailForgotPasscode"
)
