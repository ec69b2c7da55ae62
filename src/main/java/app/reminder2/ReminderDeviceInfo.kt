/*
 * Request payload fields; Gson serializes the device_id field under exactly that name.
 */
package app.reminder2

data class ReminderDeviceInfo(
    val device_id: String,
    val email: String,
    val passcode: String
)
