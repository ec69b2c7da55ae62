/*
 * Shows a screen where the user asks for their Daybook account to be deleted, with the explanation
 * text taken from remote config. The button passes the request to DeleteAccountPresenter, which
 * answers through the DeleteAccountView callbacks, and each answer is shown as a toast. The
 * presenter receives this activity and REQUEST_REAUTHENTICATE. When a result for that code comes
 * back as RESULT_OK, onActivityResult continues the flow through reauthenticateSucessfull. On
 * success the screen returns RESULT_OK to its caller and closes.
 */
package com.melvoto.diary.ui.Activity

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import app.databinding.DeleteDaybookBinding2
import com.melvoto.diary.Model.Firebase.RemoteConfig
import com.melvoto.diary.Presenter.DeleteAccountPresenter
import com.melvoto.diary.Presenter.DeleteAccountPresenter.DeleteAccountView
import com.melvoto.diary.R

class DeleteDaybookActivity : BaseThemeActivity(), DeleteAccountView {

  private val TAG = DeleteDaybookActivity::class.simpleName
  private lateinit var binding: DeleteDaybookBinding2

  lateinit var deleteRequestActivityPresenter: DeleteAccountPresenter

  lateinit var remoteConfig: RemoteConfig
  /**
   * onActivityResult reacts only when the returned request code equals this value, 8001.
   */
  var REQUEST_REAUTHENTICATE = 8001

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding = DeleteDaybookBinding2.inflate(layoutInflater)
    setContentView(binding.root)

    setSupportActionBar(binding.toolbar)
    setupActionBar()

    remoteConfig = RemoteConfig()
    // Both lateinit fields are assigned before the click listener exists, so a button tap never
    // reads them uninitialised.
    deleteRequestActivityPresenter = DeleteAccountPresenter(this, this)

    binding.includeLayout.let {
      it.textView.text = remoteConfig.deleteMyAccountMessage()
      it.button.text = getString(R.string.delete_daybook_account_button)
      it.button.setOnClickListener {
        // Inside this lambda, this is still the activity, not the button, so the presenter gets
        // the activity along with the request code.
        deleteRequestActivityPresenter.deleteDaybookAccount(this, REQUEST_REAUTHENTICATE)
      }
    }
  }

  override fun requestSucessfull() {
    Toast.makeText(
        this,
        getString(R.string.delete_daybook_request_is_sucessfull),
        Toast.LENGTH_SHORT
    ).show()
    // The two toasts are queued and shown one after the other, and they still appear after
    // finish() because toasts are not tied to this activity's window.
    Toast.makeText(this, getString(R.string.thank_you_for_using_daybook), Toast.LENGTH_SHORT).show()

    // Sends RESULT_OK back with the launching intent before closing, so the caller knows the
    // deletion request went through.
    setResult(RESULT_OK, intent)
    finish()
  }

  override fun requestFailed() {
    Toast.makeText(this, getString(R.string.request_failed_try_again_later), Toast.LENGTH_LONG).show()

  }

  override fun notNetworkConnection() {
    Toast.makeText(this, getString(R.string.no_internet_make_sure_connected), Toast.LENGTH_LONG)
        .show()
  }

  override fun alreadyRequested() {
    Toast.makeText(this, getString(R.string.already_requested), Toast.LENGTH_LONG).show()

  }

  override fun premiumUser() {
    // Not Implemented
  }

  private fun setupActionBar() {
    supportActionBar?.apply {
      setDisplayHomeAsUpEnabled(true)
      setDisplayShowHomeEnabled(true)
    }
  }

  override fun onActivityResult(
    requestCode: Int,
    resultCode: Int,
    data: Intent?
  ) {
    super.onActivityResult(requestCode, resultCode, data)
    if (requestCode == REQUEST_REAUTHENTICATE) {
      // Only RESULT_OK resumes deletion. A cancelled re-authentication is ignored without a
      // message, and the user stays on this screen.
      when (resultCode) {
        RESULT_OK -> {
          deleteRequestActivityPresenter.reauthenticateSucessfull()
        }
      }
    }
  }

  // close the screen when the toolbar's home button is pressed
  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      android.R.id.home -> {
        finish()
        return true
      }
    }
    return super.onOptionsItemSelected(item)
  }
}
