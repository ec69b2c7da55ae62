/*
 * Runs the throwback screen. It inflates the layout and gives the ThrowbackFragment in
 * R.id.fragment two things: the date string from the intent and this activity as its listener. A
 * menu icon lets the user switch throwback notifications on or off. That state lives in
 * notificationSetting, which throwbackOn and throwbackOff set before calling
 * invalidateOptionsMenu, so onPrepareOptionsMenu redraws the icon. A confirmed dialog changes the
 * flag locally and then asks the presenter to apply the change. The presenter's callbacks set the
 * flag again through the same two methods.
 */
package com.melvoto.diary.Lastest.Activity.Throwback

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import app.databinding.ActivityThrowbackBinding
import com.melvoto.diary.R
import com.melvoto.diary.Lastest.Activity.BaseHomeActivity.BaseHomeActivity
import com.melvoto.diary.Lastest.Activity.EntriesSnipet.BaseHomeFragment.BaseEntriesListFragment
import com.melvoto.diary.Lastest.Activity.Entries.ThrowbackPAge.ThrowbackFragment
import com.afollestad.materialdialogs.MaterialDialog
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class ThrowbackActivity : BaseHomeActivity(), ThrowbackPresenter.ThrowbackView, ThrowbackFragment.ThrowbackListener {

    private val TAG = ThrowbackActivity::class.simpleName

    val presenter: ThrowbackPresenter by inject { parametersOf(this) }
    /**
     * Starts true, so until the presenter reports otherwise the menu shows the "on" icon and
     * tapping it offers to disable.
     */
    private var notificationSetting: Boolean = true

    override var homeFragment: BaseEntriesListFragment? = null

    private lateinit var binding: ActivityThrowbackBinding

    /**
     * Intent extra key whose string is passed to the fragment as the date, both in onCreate and in
     * retry.
     */
    private val KEY_DATE = "dt"

    override fun finishActivity() {
        finish()
    }

    override fun premiumUser() {
    }

    private fun showDisableNotification() {
        MaterialDialog.Builder(this)
                .title(getString(R.string.throwback_notification_title))
                .content(getString(R.string.disable_throwback_notifcation_message))
                .positiveText(getString(R.string.disable))
                .cancelable(true)
                .negativeText(android.R.string.cancel)
                .onNegative { dialog, which ->
                    dialog.dismiss()
                }
                .onPositive { dialog, which ->
                    val message = getString(R.string.throwback_notification_disabled)
                    showToast(message)
                    // The flag is flipped and the menu redrawn before the presenter call, so the
                    // icon changes at once whenever the presenter's callback arrives.
                    throwbackOff()
                    presenter.turnOffNotification()
                }
                .build().show()
    }

    private fun showEnableNotification() {
        MaterialDialog.Builder(this)
                .title(getString(R.string.throwback_notification_title))
                .content(getString(R.string.enable_throwback_notification_message))
                .positiveText(getString(R.string.enabel))
                .cancelable(true)
                .negativeText(android.R.string.cancel)
                .onNegative { dialog, which ->
                    dialog.dismiss()
                }
                .onPositive { dialog, which ->
                    val message = getString(R.string.throwback_notifciation_enabled)
                    showToast(message)
                    throwbackOn()
                    presenter.turnOnNotification()
                }
                .build().show()
    }

    /**
     * With notificationSetting true the user is offered to disable, otherwise to enable.
     */
    private fun showNotificationDialog() {
        if (notificationSetting) {
            showDisableNotification()
        } else {
            showEnableNotification()
        }
    }

    private fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    /**
     * The empty message is shown in both cases. A null time gives the "today" text. Otherwise the
     * time string is appended to the generic text after one space, giving "<text> <time>".
     */
    override fun noEntriesFoundForTheDay(time: String?) {
        binding.noContentMessage.root.setVisibility(View.VISIBLE)
        if (time == null) {
            val resultText = getString(R.string.no_throwback_found_today).toString()
            binding.noContentMessage.textView2.setText(resultText)
            return
        }
        val message = getString(R.string.no_throwback_found_for_this_day) + " " + time
        binding.noContentMessage.textView2.setText(message)
    }

    override fun throwbackOn() {
        notificationSetting = true
        // invalidateOptionsMenu makes the framework call onPrepareOptionsMenu again, so the icon
        // follows the new flag.
        invalidateOptionsMenu()
    }

    override fun throwbackOff() {
        notificationSetting = false
        invalidateOptionsMenu()
    }

    private fun setupActionBar() {
        val supportActionBar = getSupportActionBar()
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true)
            supportActionBar.setHomeButtonEnabled(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityThrowbackBinding.inflate(layoutInflater)

        val view = binding.getRoot()
        setContentView(view)
        setSupportActionBar(binding.toolbar)

        // The same fragment is exposed to the base class as homeFragment. The casts below require
        // R.id.fragment to hold a ThrowbackFragment, which then gets this listener and the intent
        // date.
        homeFragment = getSupportFragmentManager().findFragmentById(R.id.fragment) as BaseEntriesListFragment?

        (getSupportFragmentManager().findFragmentById(R.id.fragment) as ThrowbackFragment).setOnListener(this)
        (getSupportFragmentManager().findFragmentById(R.id.fragment) as ThrowbackFragment).setDate(intent.getStringExtra(KEY_DATE))

        setupActionBar()

        // Reading the Koin-injected presenter creates it with this activity as its view. Its init
        // registers the listener before onCreate asks for the current setting.
        val presenter = this.presenter
        if (presenter != null) {
            presenter.onCreate()
        }

        // The button inside the empty-day message closes the screen, and the reload button
        // re-requests the same date.
        binding.noContentMessage.button.setOnClickListener { finish() }
        binding.reload.setOnClickListener { retry() }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        getMenuInflater().inflate(R.menu.menu_throwback, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // The icon is chosen from the flag each time the menu is prepared: filled "on" when
        // enabled, plain when disabled.
        menu.findItem(R.id.notification).setIcon(

                if (notificationSetting) getDrawable(R.drawable.ic_notifications_on_black_24dp)
                else getDrawable(R.drawable.ic_notifications_black_24dp)
        )
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()

        val presenter = this.presenter
        if (presenter != null) {
            // Lets the presenter release its notification settings helper when the screen goes
            // away.
            presenter.onDestroy()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.getItemId()) {
            R.id.notification -> {
                showNotificationDialog()
                return true
            }
            android.R.id.home -> {
                finish()
                return true
            }

            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
    }

    public override fun showReload() {
        binding.reload.setVisibility(View.VISIBLE)
    }

    /**
     * Hides the reload button and sends the same intent date to the fragment again, as onCreate
     * does. An absent extra passes null.
     */
    public override fun retry() {
        binding.reload.setVisibility(View.GONE)
        (getSupportFragmentManager().findFragmentById(R.id.fragment) as ThrowbackFragment).setDate(intent.getStringExtra(KEY_DATE))
    }
}
