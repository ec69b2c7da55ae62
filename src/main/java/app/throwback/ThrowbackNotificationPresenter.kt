/*
 * Contract for loading and toggling the throwback notification setting, reporting results and an
 * early exit through Listener callbacks.
 */
package app.throwback

interface ThrowbackNotificationPresenter {
    fun get()
    fun destroy()
    fun setOnListener(listener: Listener)

    fun turnOnThrowbackNotification()
    fun turnOffThrowbackNotication()

    interface Listener {
        fun finishActivity()
        fun notificationThrowbackTurnedOn()
        fun notificationThrowbackTurnedOff()
    }
}
