/*
 * Launch screen that lets an injected presenter decide where the user goes, then reacts through
 * the view callbacks. Each onStart hands control to the presenter, which answers with a
 * no-internet dialog, a notification permission page, or a redirect to HomeActivity or the legacy
 * MainActivity. Both redirects go through startRedirectActivty. The no-internet dialog is kept in
 * a field so that a later redirect or onDestroy can dismiss it, and its retry button runs
 * presenter.onStart again.
 */
package com.melvoto.diary.Lastest.Activity.MainActivity

import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.melvoto.diary.Lastest.Activity.HOME.HomeActivity
import com.melvoto.diary.Lastest.Activity.NotificationPermissionActivity.NotificationPageActivity
import com.melvoto.diary.R
import com.melvoto.diary.ui.Activity.BaseThemeActivity
import com.melvoto.diary.ui.Activity.MainActivity.MainActivity
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class MainActivityMigration1 : BaseThemeActivity(), MainActivityPresenter.MainActivityView {
    private val TAG = MainActivityMigration1::class.simpleName
    private val ACTION_PREMIUM_SUBSCRIPTION_FIRST_OPEN: String = "com.melvoto.diary.ACTION_PREMIUM_SUBSCRIPTION_FIRST_OPEN"
    /**
     * Only activity results with this request code are passed to the presenter; every other code
     * is ignored.
     */
    private val RC_SIGN_IN = 1001

    private var noInternetDialog: MaterialDialog? = null

    /**
     * Resolved lazily on first access, with this activity supplied twice as the Koin parameters.
     */
    val presenter: MainActivityPresenter by inject { parametersOf(this@MainActivityMigration1, this@MainActivityMigration1) }

    override fun failedGooglePlayServices() {
        Toast.makeText(
            this@MainActivityMigration1,
            this@MainActivityMigration1.getString(R.string.google_play_services_not_available_message),
            Toast.LENGTH_LONG
        ).show()
    }

    /**
     * Builds the launch intent for the chosen screen. An incoming action other than ACTION_MAIN is
     * forwarded unchanged; otherwise, when premium is true, the premium first-open action is set.
     * For example, a launcher start (ACTION_MAIN) with premium true yields
     * ACTION_PREMIUM_SUBSCRIPTION_FIRST_OPEN, while a custom action keeps that action and ignores
     * premium.
     */
    private fun startRedirectActivty(w: Class<out AppCompatActivity>, premium: Boolean) {
        val intent = Intent(this@MainActivityMigration1, w)
        if (this@MainActivityMigration1.intent.action != null) {
            // Opening through the daybook check-in action also clears that posted notification
            // before the action is forwarded.
            if (this@MainActivityMigration1.intent.action == "com.melvoto.diary.GUIDE.DAYBOOK_CHECK_IN") {
                val notificationManager =
                    getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.cancel(5002)
            }

            if (this@MainActivityMigration1.intent.action != Intent.ACTION_MAIN) {
                intent.action = this@MainActivityMigration1.intent.action
            } else if (premium) {
                intent.action = ACTION_PREMIUM_SUBSCRIPTION_FIRST_OPEN
            }
        } else if (premium) {
            intent.action = ACTION_PREMIUM_SUBSCRIPTION_FIRST_OPEN
        }

        if (this@MainActivityMigration1.intent.extras != null) {
            // Here this is the activity, so the incoming intent's extras are copied onto the new
            // intent.
            intent.putExtras(this.intent)
        }

        // Starts the target as the root of a new task and clears the existing task, so back does
        // not return here.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        this@MainActivityMigration1.startActivity(intent)
    }

    override fun noInternetConnection() {
        noInternetDialog = MaterialDialog.Builder(this@MainActivityMigration1)
            .title(this@MainActivityMigration1.getString(R.string.noInternetConnection))
            .content(this@MainActivityMigration1.getString(R.string.turnOnInternetSource))
            .positiveText(this@MainActivityMigration1.getString(R.string.retry))
            .onPositive { dialog: MaterialDialog, which: DialogAction ->
                dialog.dismiss()
                // Retry reruns the same presenter entry point that onStart uses. The settings
                // button leaves the dialog showing, and its request code 0 is not handled in
                // onActivityResult.
                presenter.onStart()
            }
            .negativeText(this@MainActivityMigration1.getString(R.string.settings))
            .onNegative { dialog: MaterialDialog, which: DialogAction ->
                this@MainActivityMigration1.startActivityForResult(Intent(Settings.ACTION_SETTINGS), 0)
            }
            .cancelable(false)
            .show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RC_SIGN_IN) {
            presenter.onActivityResult()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_migration_1)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (noInternetDialog != null && noInternetDialog != null) {
            noInternetDialog!!.dismiss()
        }
        presenter.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun premiumUser() {}

    override fun redirectToAuthenticationPage() {
        if (noInternetDialog != null) {
            noInternetDialog!!.dismiss()
        }
    }

    override fun redirectToFirestore(premium: Boolean) {
        startRedirectActivty(HomeActivity::class.java, premium)
    }

    override fun redirectToRealtimeDatabase(premium: Boolean) {
        startRedirectActivty(MainActivity::class.java, premium)
    }

    override fun showNotificationPermissionPage() {
        startActivity(
            Intent(
                this@MainActivityMigration1,
                NotificationPageActivity::class.java
            )
        )
    }
}
