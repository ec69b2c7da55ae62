package com.melvoto.diary.Lastest.Modules.Firebase.Firestore.Process.GetEntries

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.Query

/**
 * Contract for loading entries one page at a time, with results and timeout signals going to a
 * single listener.
 */
interface GetEntriesApi {
    interface GetEntriesListener {
        /**
         * lastDocumentSnapshot is the last document of this batch; pass it back as
         * documentSnapshot to load the next page.
         */
        fun entries(entries: List<DocumentSnapshot>, lastDocumentSnapshot: DocumentSnapshot)
        // ToDo: change this for oflline mode. When Internet Connection Status:
        // offline, temporarily offlineInternetConnectionStatus, failedInternetConnectionStatus
        // checking for failed fetches from db
        // change from int to that typ
        fun failed()
        fun takingTooMuchTimeToLoad()
        // when from cache
        fun fetchingFromCache()
    }

    fun onDestroy()
    /**
     * Call before starting over from the first page.
     */
    fun reset()

    /**
     * A null documentSnapshot loads the first page.
     */
    fun getEntries(
        query: Query?,
        limit: Long,
        documentSnapshot: DocumentSnapshot?,
        isLandingPage: Boolean = false,
        isHomaPage: Boolean = false,
        forceFromDefault: Boolean = false,
        forceFromCache: Boolean = false,
        firstTimeLoad: Boolean = false
    )

    fun setOnListener(listener: GetEntriesListener)
    // when it takes much time to fetch
    fun forceOffline()
}
