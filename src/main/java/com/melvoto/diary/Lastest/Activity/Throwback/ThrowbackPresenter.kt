/*
 * Links the throwback screen to ThrowbackNotificationPresenter and registers itself as that
 * helper's listener when constructed. It forwards the screen's lifecycle and on/off requests to
 * the helper. It relays the helper's turned-on, turned-off and finish callbacks back to the
 * ThrowbackView. onCreate requests the current setting, and onDestroy releases the helper.
 */
package com.melvoto.diary.Lastest.Activity.Throwback

import com.melvoto.diary.Lastest.Activity.Throwback.ThrowbackPresenter.ThrowbackView
import app.throwback.ThrowbackNotificationPresenter

class ThrowbackPresenter(
    private val view: ThrowbackView,
    private val notificationSettings: ThrowbackNotificationPresenter,
) : ThrowbackNotificationPresenter.Listener {
    init {
        notificationSettings.setOnListener(this)
    }

    fun onCreate() {
        notificationSettings.get()
    }

    fun onDestroy() {
        notificationSettings.destroy()
    }

    fun turnOffNotification() {
        notificationSettings.turnOffThrowbackNotication()
    }

    fun turnOnNotification() {
        notificationSettings.turnOnThrowbackNotification()
    }

    interface ThrowbackView {
        fun throwbackOn()

        fun throwbackOff()

        fun finishActivity()
    }

    override fun finishActivity() {
        view.finishActivity()
    }

    override fun notificationThrowbackTurnedOff() {
        view.throwbackOff()
    }

    override fun notificationThrowbackTurnedOn() {
        view.throwbackOn()
    }
}
