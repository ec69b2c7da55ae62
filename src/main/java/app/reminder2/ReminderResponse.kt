/*
 * Parsed server reply; status stays null when the JSON has no status field.
 */
package app.reminder2

data class ReminderResponse(
    var status: String? = null
)
