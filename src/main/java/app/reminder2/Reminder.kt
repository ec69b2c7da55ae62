/*
 * Contract for sending a passcode reminder by email, with callbacks for success, a server-side
 * failure and a network failure.
 */
package app.reminder2

interface Reminder {
    interface ReminderListener {
        fun sentSuccessfully(email: String)
        fun failed()
        fun networkFailed()
    }

    fun setOnListener(listener: ReminderListener)
    fun remind(email: String, passcode: String)
}
