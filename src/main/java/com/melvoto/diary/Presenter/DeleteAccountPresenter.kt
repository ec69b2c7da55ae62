/*
 * Runs the account-deletion request flow: check connectivity, send the user through
 * ReAuthentucationActivity, ask for confirmation, then file the request with
 * FirebaseDiaryRepository under this device's id. The repository reports the outcome through
 * ExportRequestStatusListener, and this presenter passes each outcome straight to
 * DeleteAccountView. The caller must invoke deleteDaybookAccount first and call
 * reauthenticateSucessfull only after the re-authentication result arrives.
 */
package com.melvoto.diary.Presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.melvoto.diary.Model.ConnectivityChecker
import com.melvoto.diary.Model.DeviceIdProvider
import com.melvoto.diary.Model.FirebaseDiaryRepository
import com.melvoto.diary.R
import com.melvoto.diary.ui.Activity.ReAuthentucationActivity
import com.afollestad.materialdialogs.MaterialDialog

class DeleteAccountPresenter(
    val context: Context,
    val view: DeleteAccountView
) : FirebaseDiaryRepository.ExportRequestStatusListener {

    /**
     * Implemented by the screen; three callbacks mirror the repository outcomes, and
     * notNetworkConnection covers the offline case.
     */
    interface DeleteAccountView {
        fun requestSucessfull()
        fun requestFailed()
        fun alreadyRequested()
        fun notNetworkConnection()
    }

    private val TAG = DeleteAccountPresenter::class.simpleName

    lateinit var databaseFirebase: FirebaseDiaryRepository

    /**
     * The listener is registered before any request can be made, so every repository reply reaches
     * this presenter.
     */
    init {
        databaseFirebase = FirebaseDiaryRepository()
        databaseFirebase.setOnExportRequestStatus(this)
    }

    // reauthenticate...
    private val AUTHORIZE_MESSAGE = "AUTHORIZE_MESSAGE"
    private val AUTHORIZE_KEY = "AUTHORIZE"
    /**
     * The caller's request code is passed through so the calling Activity can match the result;
     * the message gets a leading space.
     */
    private fun reauthenticate(activity: Activity, code: Int) {
        val intent = Intent(activity, ReAuthentucationActivity::class.java)
        intent.putExtra(AUTHORIZE_KEY, true)
        intent.putExtra(AUTHORIZE_MESSAGE, " " + context.getString(R.string.reauthenticate_to_delete_daybook_account))
        activity.startActivityForResult(intent, code)
    }

    // request to delete daybook account...
    fun deleteDaybookAccount (activity: Activity, code: Int) {
        // When offline, no activity is launched and only the view is told.
        if (ConnectivityChecker(context).isOnline()) {
            reauthenticate(activity, code)
        } else {
            view.notNetworkConnection()
        }
    }

    /**
     * The dialog needs a context that can host a window, such as an Activity. Only the positive
     * button files the request; dismissing sends nothing.
     */
    fun reauthenticateSucessfull () {

        // Ask the user to confirm the account deletion request...
        MaterialDialog.Builder(context)
            .title(context.getString(R.string.confirm_delete_daybook_account))
            .content(context.getString(R.string.request_delete_account_confirm_after_reauthenticate))
            .positiveText(context.getString(R.string.delete))
            .positiveColor(context.resources.getColor(R.color.accent))
            .negativeColor(context.resources.getColor(R.color.colorPrimary))
            .onPositive { dialog, which -> databaseFirebase.deleteDaybookAccountRequestStatus(DeviceIdProvider.id(context)) }
            .negativeText(context.getString(R.string.dismiss))
            .show()

    }

    // listeners...
    override fun alreadyRequested() {
        // These overrides relay repository outcomes to the view unchanged.
        view.alreadyRequested()
    }

    override fun requestFailed() {
       view.requestFailed()
    }

    override fun requestSucessfull() {
        view.requestSucessfull()
    }
}
