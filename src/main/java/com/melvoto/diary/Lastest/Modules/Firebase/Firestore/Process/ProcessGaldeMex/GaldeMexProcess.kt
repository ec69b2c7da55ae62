/*
 * Declares the contract for paging through guide entries and opening one guide; results, progress,
 * paging state and gating outcomes come back only through the registered GaldeMexListener, never
 * as return values.
 */
package com.melvoto.diary.Lastest.Modules.Firebase.Firestore.Process.ProcessGaldeMex

import android.app.Activity
import galdemex.ApiDetails
import galdemex.GaldeMexEntry

/**
 * Loads guide pages and opens a single guide, reporting progress and outcomes through
 * GaldeMexListener.
 */
interface GaldeMexProcess {

    interface GaldeMexListener {
        fun displayResult(galdeMexEntries: ArrayList<GaldeMexEntry>, guideRaw: HashMap<String, String>)
        fun fetchingGuideId()
        fun removeProgress()
        fun showFailedToFetchGuide()
        fun galdeMexNotSupported()
        fun hasMoreData()
        fun noMoreData()
        fun showSubscribeToPremium()
    }

    fun get()

    fun setOnListener(listener: GaldeMexListener)

    fun onDestroy()

    fun open(activity: Activity, template_id: String, document: String, premium: Boolean, name: String?, category: String?, apiDetails: ApiDetails?, index: Int?)

    /**
     * Looks the guide up by template_id first, then continues into the other open overload with
     * the fetched document.
     */
    fun open(activity: Activity, template_id: String, index: Int?)
}
