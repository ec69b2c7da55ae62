/*
 * Shows a notification-permission screen whose texts all come from the presenter, and lets the
 * user request permission or skip. The presenter is injected with this activity as its view; its
 * permission callbacks either show the decline toast or call dismissPage to close the screen.
 */
package com.melvoto.diary.Lastest.Activity.NotificationPermissionActivity

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.databinding.NotificationPageActivityBinding
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class NotificationPageActivity : AppCompatActivity(), NotificationPagePresenter.NotificationPageView {

    private lateinit var binding: NotificationPageActivityBinding
    /**
     * Resolved lazily by Koin on first access in onCreate, with this activity passed as the
     * injection parameters.
     */
    val presenter: NotificationPagePresenter by inject { parametersOf(this , this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NotificationPageActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Marks the page as seen each time the activity is created, before any button is pressed.
        presenter.userSeenNotificationPage()

        binding.tvTitle.text = presenter.getTitleText()
        binding.tvMessage.text = presenter.getMessageText()
        binding.btnShowNotificationPermission.text = presenter.getShowNotificationPermissionButtonText()
        binding.btnSkip.text = presenter.getSkipText()
        binding.tvMessageUnderShowNotification.text = presenter.getTextUnderShowNotificationButton()

        binding.btnShowNotificationPermission.setOnClickListener {
            presenter.promptUserNotification()
        }
        binding.btnSkip.setOnClickListener {
            dismissPage()
        }
    }

    override fun userRejectedNotificationPermissionn() {
        val message = presenter.getUserRejectedNotificationMessage()
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    override fun dismissPage() {
        finish()
    }
}
