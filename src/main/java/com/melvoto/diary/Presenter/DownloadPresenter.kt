/*
 * Handles a data-download request. generateDownloadRequest checks connectivity and opens
 * ReAuthentucationActivity for a result. After re-authentication, the caller calls request, which
 * asks FirebaseDiaryRepository for the export request status under this device's id. Replies
 * arrive through ExportRequestStatusListener and go straight to DownloadView.
 */
package com.melvoto.diary.Presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.melvoto.diary.Model.ConnectivityChecker
import com.melvoto.diary.R
import com.melvoto.diary.Model.DeviceIdProvider
import com.melvoto.diary.Model.FirebaseDiaryRepository
import com.melvoto.diary.ui.Activity.ReAuthentucationActivity

class DownloadPresenter(
    val context: Context,
    val view: DownloadView
) : FirebaseDiaryRepository.ExportRequestStatusListener {

    interface DownloadView {
        fun requestSucessfull()
        fun requestFailed()
        fun alreadyRequested()
        fun notNetworkConnection()
    }

    private val TAG = DownloadPresenter::class.simpleName

    lateinit var databaseFirebase: FirebaseDiaryRepository

    /**
     * Registers this presenter as the repository listener before any request, so replies come back
     * here.
     */
    init {
        databaseFirebase = FirebaseDiaryRepository()
        databaseFirebase.setOnExportRequestStatus(this)
    }

    // reauthenticate...
    private val AUTHORIZE_MESSAGE = "AUTHORIZE_MESSAGE"
    /**
     * Launched for a result with the caller's code; the message carries a leading space.
     */
    private fun reauthenticate(activity: Activity, code: Int) {
        val intent = Intent(activity, ReAuthentucationActivity::class.java)
        intent.putExtra(AUTHORIZE_KEY, true)
        intent.putExtra(AUTHORIZE_MESSAGE, " " + context.getString(R.string.reauthenticate_to_download_your_data))
        activity.startActivityForResult(intent, code)
    }

    // first request to download data (reauthenticate...)
    private val AUTHORIZE_KEY = "AUTHORIZE"
    fun generateDownloadRequest(activity: Activity, code: Int){
        // When offline, no activity is launched.
        if (ConnectivityChecker(context).isOnline()) {
            reauthenticate(activity, code)
        } else {
            view.notNetworkConnection()
        }
    }

    // After reauthenticate is Sucessful request to download data...
    fun request() {
        // The device id comes from DeviceIdProvider for this context.
        databaseFirebase.getExportRequestStatus(DeviceIdProvider.id(context))
    }

    // listeners...
    override fun alreadyRequested() {
        // Repository outcomes are forwarded to the view unchanged.
        view.alreadyRequested()
    }

    override fun requestFailed() {
       view.requestFailed()
    }

    override fun requestSucessfull() {
        view.requestSucessfull()
    }
}
