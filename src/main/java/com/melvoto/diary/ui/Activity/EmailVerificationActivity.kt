/*
 * Runs the email verification screen: EmailVerificationPresenter does the work and calls back
 * through EmailVerificationView to update the included layout, show toasts and finish. onCreate
 * marks in shared preferences that the screen has been seen, builds the presenter, and then wires
 * the send button and the logout link to it. onResume and onPause are forwarded to the presenter.
 * An intent extra can make the first not-verified callback send a verification email on its own.
 * Success sets RESULT_OK before the screen finishes.
 */
package com.melvoto.diary.ui.Activity

import android.app.Activity
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.DatabaseSharedPreference
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.SharedPreferenceStore
import com.melvoto.diary.Presenter.EmailVerificationPresenter
import com.melvoto.diary.Presenter.EmailVerificationPresenter.EmailVerificationView
import com.melvoto.diary.R

import app.databinding.ActivityEmailVerificationBinding

import com.afollestad.materialdialogs.MaterialDialog

class EmailVerificationActivity : AppCompatActivity(), EmailVerificationView {

    private val TAG = EmailVerificationActivity::class.qualifiedName
    private lateinit var databaseSharedPreferences: SharedPreferenceStore
    private lateinit var binding: ActivityEmailVerificationBinding
    /**
     * Makes sure the intent-driven automatic send happens at most once per activity instance.
     */
    var checkInitalEmailVerification: Boolean = false
    lateinit var emailVerificationPresenter: EmailVerificationPresenter

    /**
     * The email is sent here only if the intent carried SEND_EMAIL_VERIFICATION as true;
     * afterwards the flag blocks a second send on later emailNotVerified calls.
     */
    private fun checkIsThisIntitialEmailVerification() {
        if (!checkInitalEmailVerification) {
            if (intent.getBooleanExtra("SEND_EMAIL_VERIFICATION", false)) {
                emailVerificationPresenter.sendEmailVerification()
                checkInitalEmailVerification = true
            }
        }
    }

    private fun setupActionBar() {
        // Set up the action bar
        supportActionBar?.let { actionBar ->
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
        }
    }

    override fun emailNotVerified(email: String) {
        // includeLayout views are reached with safe calls, so a missing view is skipped rather
        // than throwing.
        binding.includeLayout?.textView5?.text = email
        // The address is shown first, then the one-time automatic send is checked.
        checkIsThisIntitialEmailVerification()
    }

    override fun emailVerificationNotSend() {
        binding.includeLayout?.button?.text = getString(R.string.verify_email)
        binding.includeLayout?.textView6?.text = getString(R.string.to_access_all_the_features)
        binding.includeLayout?.verifytext?.setText(R.string.verify_your_email_address)
    }

    override fun emailVerificationSend(email: String) {
        Toast.makeText(
            this,
            "${getString(R.string.email_verification_send_please_check_your_email)} $email ${getString(
                R.string.to_verify
            )}",
            Toast.LENGTH_SHORT
        ).show()
        // After a send, the button text changes to R.string.verified and the description asks the
        // user to check their inbox.
        binding.includeLayout?.button?.text = getString(R.string.verified)
        binding.includeLayout?.textView6?.text = getString(R.string.please_check_your_email_to_verify)
        binding.includeLayout?.textView5?.text = email
        binding.includeLayout?.verifytext?.text = "${getString(R.string.an_email_verification_link_has_been_send_to_your_account)} "
    }

    override fun emailVerificationSendFailed(error: String) {
        Toast.makeText(
            this,
            getString(R.string.verification_email_send_failed_please_try_again_later),
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun emailVerified() {
        Toast.makeText(
            this,
            getString(R.string.email_verified),
            Toast.LENGTH_SHORT
        ).show()
        // RESULT_OK is set only on this path; leaving by the Up button finishes without a result,
        // so the caller receives the Activity default of RESULT_CANCELED.
        setResult(Activity.RESULT_OK)
        exitAcitivty()
    }

    override fun exitAcitivty() {
        finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEmailVerificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        setupActionBar()
        // Marking the screen as seen happens on every creation, before any verification state is
        // known.
        databaseSharedPreferences = DatabaseSharedPreference(this)
        databaseSharedPreferences.setSeenEmailVerification(true)

        // The presenter must exist before the click listeners below and before onResume, which
        // calls into it.
        emailVerificationPresenter = EmailVerificationPresenter(
            context = this,
            view = this
        )

        binding.includeLayout?.button?.setOnClickListener {
            emailVerificationPresenter.sendEmailVerification()
        }

        binding.includeLayout?.clickhere?.setOnClickListener {
            showLogoutScreen()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.menu_email_verify, menu)
        return true
    }

    /**
     * Up navigation finishes the screen directly; other items go to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        emailVerificationPresenter.onPause()
    }

    override fun onResume() {
        super.onResume()
        emailVerificationPresenter.onResume()
    }

    /**
     * The button labelled with R.string.logout is the negative one, and it calls
     * presenter.logout(); the positive button shows R.string.cancel and does nothing.
     * cancelable(false) means the dialog can only be closed through one of these two buttons.
     */
    fun showLogoutScreen() {
        // Logout confirmation dialog; only the positive button logs out
        MaterialDialog.Builder(this)
            .title(R.string.logout)
            .content(R.string.request_confirm_to_logout)
            .positiveText(R.string.cancel)
            .onPositive { _, _ -> }
            .negativeText(R.string.logout)
            .onNegative { _, _ ->
                emailVerificationPresenter.logout()
            }
            .cancelable(false)
            .show()
    }
}
