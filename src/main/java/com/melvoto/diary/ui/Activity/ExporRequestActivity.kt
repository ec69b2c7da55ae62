/*
 * Works like the account deletion screen but for data export. A fixed message and a button start
 * DownloadPresenter.generateDownloadRequest, and each DownloadView callback is shown as a toast.
 * When a result for REQUEST_REAUTHENTICATE (8002) comes back as RESULT_OK, the flow continues
 * through request(). Unlike deletion, success sets no result and leaves the screen open.
 */
package com.melvoto.diary.ui.Activity

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import app.databinding.ActivityExportGdprBinding
import com.melvoto.diary.Model.Firebase.RemoteConfig
import com.melvoto.diary.Presenter.DownloadPresenter
import com.melvoto.diary.Presenter.DownloadPresenter.DownloadView
import com.melvoto.diary.R

/**
 * Lets the user request a download of their account data.
 */
class ExporRequestActivity : BaseThemeActivity(), DownloadView {

  private val TAG = ExporRequestActivity::class.simpleName

  private lateinit var binding: ActivityExportGdprBinding

  lateinit var exportRequestActivityPresenter: DownloadPresenter

  lateinit var remoteConfig: RemoteConfig
  /**
   * 8002, distinct from the deletion screen's 8001. onActivityResult acts only when the returned
   * code equals this value.
   */
  var REQUEST_REAUTHENTICATE = 8002

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding = ActivityExportGdprBinding.inflate(layoutInflater)
    setContentView(binding.root)

    setSupportActionBar(binding.toolbar)
    setupActionBar()

    remoteConfig = RemoteConfig()
    exportRequestActivityPresenter = DownloadPresenter(this, this)

    binding.includeLayout.let {
      it.textView.text =
        getString(R.string.click_below_download_daybook_account_receive_email_within_48_hours)
      it.button.text = getString(R.string.request_data)
      it.button.setOnClickListener {
        // Here this is the activity, so the presenter receives it together with the request code
        // that onActivityResult checks.
        exportRequestActivityPresenter.generateDownloadRequest(this, REQUEST_REAUTHENTICATE)
      }
    }
  }

  /**
   * Success neither sets a result nor finishes, so the button stays active and a repeat tap goes
   * back to the presenter.
   */
  override fun requestSucessfull() {
    Toast.makeText(
      this,
      getString(R.string.export_request_sucessfull_check_for_e),
      Toast.LENGTH_LONG
    ).show()
  }

  override fun requestFailed() {
    Toast.makeText(this, getString(R.string.request_failed_try_again_later), Toast.LENGTH_LONG).show()
  }

  override fun notNetworkConnection() {
    Toast.makeText(this, getString(R.string.no_internet_make_sure_connected), Toast.LENGTH_LONG)
      .show()
  }

  /**
   * The message tells the user to wait for the email, not to try again.
   */
  override fun alreadyRequested() {
    Toast.makeText(this, getString(R.string.export_requested_data_download_email_will_sent_once_ready), Toast.LENGTH_LONG).show()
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
      // Only RESULT_OK resumes through request(). Any other result ends the flow silently.
      when (resultCode) {
        RESULT_OK -> {
          exportRequestActivityPresenter.request()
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
