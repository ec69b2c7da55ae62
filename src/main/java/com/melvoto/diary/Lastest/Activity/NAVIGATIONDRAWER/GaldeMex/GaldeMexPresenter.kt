/*
 * Connects a GaldeMexProcess to a View2. It registers itself as the process listener during
 * construction, then relays each process callback (results, paging state, progress, failure,
 * unsupported guide, premium prompt) to the view. Each result also adds to a map from template id
 * to document id, which openTemplate reads to resolve the document before asking the process to
 * open it.
 */
package com.melvoto.diary.Lastest.Activity.NAVIGATIONDRAWER.GaldeMex

import android.app.Activity
import androidx.lifecycle.ViewModel
import app.config.RemoteConfig
import com.melvoto.diary.Lastest.Modules.Firebase.Firestore.Process.ProcessGaldeMex.GaldeMexProcess
import galdemex.ApiDetails
import galdemex.GaldeMexEntry

/**
 * Forwards GaldeMexProcess callbacks to the View2 and resolves sub-template ids for taps.
 */
class GaldeMexPresenter(
    private val view: View2,
    private val getGuidedJournals: GaldeMexProcess,
    private val remoteConfigFirebase: RemoteConfig,
) :
    ViewModel(), GaldeMexProcess.GaldeMexListener {
    private val TAG = GaldeMexPresenter::class.simpleName
    /**
     * Template id to document id, filled from every result and never cleared, so ids from earlier
     * pages stay resolvable; a repeated key takes the newer value.
     */
    private val map: HashMap<String, String> = HashMap()

    init {
        getGuidedJournals.setOnListener(this)
    }

    private fun getGaldeMexFromTemplateId(id: String): String {
        // Throws if the id has not arrived in any result yet.
        return map[id]!!
    }

    override fun displayResult(list: ArrayList<GaldeMexEntry>, guided_journal_map: HashMap<String, String>) {
        view.display(list)
        map.putAll(guided_journal_map)
    }

    fun fetchData() {
        getGuidedJournals.get()
    }

    override fun fetchingGuideId() {
        view.showProgress()
    }

    override fun galdeMexNotSupported() {
        view.galdeMexNotSupported()
    }

    override fun hasMoreData() {
        view.hasMoreData()
    }

    fun loadMore() {
        // Paging adds nothing here: it issues the same get() call as the first fetch.
        fetchData()
    }

    override fun noMoreData() {
        view.noMoreData()
    }

    fun onDestroy() {
        getGuidedJournals.onDestroy()
    }

    fun open(
        activity: Activity,
        openGuideId: String,
        index: Int?,
    ) {
        // A null index comes from the fragment when its argument held no index (stored as -1).
        getGuidedJournals.open(activity, openGuideId, index)
    }

    fun openTemplate(
        activity: Activity,
        id: String,
        premiumOnly: Boolean,
        name: String?,
        category: String?,
        api: ApiDetails?,
    ) {
        getGuidedJournals.open(
            activity = activity,
            template_id = id,
            document = getGaldeMexFromTemplateId(id),
            premium = premiumOnly,
            name = name,
            category = category,
            apiDetails = api,
            index = null,
        )
    }

    override fun removeProgress() {
        view.removeProgress()
    }

    override fun showFailedToFetchGuide() {
        view.galdeMexNotFound()
    }

    override fun showSubscribeToPremium() {
        view.showSubscribeToPremium()
    }

    val isDaybookInsights: Boolean
        get() = remoteConfigFirebase.isDaybookInsights()

    val insightsUrl: String
        get() = remoteConfigFirebase.getInsightsUrl()

    interface View2 {
        fun display(list: ArrayList<GaldeMexEntry>)

        fun galdeMexNotFound()

        fun galdeMexNotSupported()

        fun hasMoreData()

        fun noMoreData()

        fun removeProgress()

        fun showProgress()

        fun showSubscribeToPremium()
    }
}
