/*
 * Shows the entries for a chosen date in the shared list screen, driven by a ThrowbackPresenter
 * injected with this fragment as its view. A host registers a ThrowbackListener through
 * setOnListener and calls setDate to start a fetch. The presenter then reports failures, a lost
 * connection or an empty day back here, and each of these cases clears the main loading state and
 * is passed on to the listener. From the base class, only paging reaches the presenter; forced
 * reloads and view creation do nothing.
 */
package com.melvoto.diary.Lastest.Activity.Entries.ThrowbackPAge

import android.content.Intent
import android.widget.Toast
import com.afollestad.materialdialogs.MaterialDialog
import com.melvoto.diary.R
import com.melvoto.diary.Lastest.Activity.EntriesSnipet.BaseHomeFragment.BaseEntriesListFragment
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class ThrowbackFragment : BaseEntriesListFragment(), ThrowbackPresenter.ThrowbackView {

    interface ThrowbackListener {
        fun showReload()
        fun retry()
        fun noEntriesFoundForTheDay(message: String?)
    }

    private val TAG = ThrowbackFragment::class.simpleName
    val presenter: ThrowbackPresenter by inject { parametersOf(this) }
    private var listener: ThrowbackListener? = null

    fun setOnListener(listener: ThrowbackListener) {
        this.listener = listener
    }

    fun setDate(date: String?) {
        showMainLoading()
        presenter.fetchEntries(date)
    }

    init {
        presenterBase = presenter
        // Keeps showNoEntriesLayout off, because an empty day goes to the listener through
        // noThrowbackFound.
        showNoEntriesLayout = false
    }

    private var date: String? = null

    override fun forceEntriesFromCache() {

    }

    override fun forceEntriesFromServer() {

    }

    override fun loadMore() {
        presenter.loadMore()
    }

    override fun onViewCreated() {

    }

    override fun failedFetchingthrowback() {
        listener?.showReload()
        showToast(getString(R.string.request_failed_try_again_later))
    }

    override fun noInternetConnection() {
        removeMainLoading()
        listener?.showReload()
        // The dialog is not cancelable. Retry dismisses it and hands control back to the listener,
        // while settings starts the system settings screen with request code 0.
        MaterialDialog.Builder(activity!!)
                .title(getString(R.string.noInternetConnection))
                .content(getString(R.string.turnOnInternetSource))
                .positiveText(getString(R.string.retry))
                .onPositive { dialog, which ->
                    dialog.dismiss()
                    listener?.retry()
                }
                .negativeText(getString(R.string.settings))
                .onNegative { dialog, which ->
                    startActivityForResult(Intent(android.provider.Settings.ACTION_SETTINGS), 0)
                }
                .cancelable(false)
                .show()
    }

    override fun noThrowbackFound(message: String?) {
        removeMainLoading()
        listener?.noEntriesFoundForTheDay(message)
    }

    private fun showToast(message: String) {
        removeMainLoading()
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
    }
}
