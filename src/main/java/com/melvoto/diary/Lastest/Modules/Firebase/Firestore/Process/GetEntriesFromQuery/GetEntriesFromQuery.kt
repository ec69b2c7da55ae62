package com.melvoto.diary.Lastest.Modules.Firebase.Firestore.Process.GetEntriesFromQuery

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.Query

/**
 * Contract for paging entries out of a Firestore query. The implementation keeps the last snapshot
 * between calls, so repeated getEntries calls continue from it until reset is called.
 */
interface GetEntriesFromQuery {


    /**
     * In the implementation every document of a page goes through addSnapshot first, then either
     * hasMore or noMore ends that page.
     */
    interface GetEntriesFromQueryListener{
        /**
         * send each and every entry
         */
        fun addSnapshotFromGetEntriesFromQuery(documentSnapshot: DocumentSnapshot)

        /**
         * show loading.
         * Indicating the data is being loaded.
         */
        fun showLoading()

        /**
         * incident where there is more data to be gotten
         */
        fun hasMoreDataFromGetEntriesFromQuery()

        /**
         * no more data found
         */
        fun noMoreDataFromGetEntriesFromQuery()

        /**
         * if takes too much to load
         */
        fun takingTooMuchTimeToLoad()

        /**
         * Fetching from cache
         */
        fun fetchingFromCache()
    }

    /**
     * returning values to listener that extend this interface
     */
    fun setOnListener(listener: GetEntriesFromQueryListener)

    /**
     * gets the entries
     * if true is returned. the fetch continues after the last document snapshot
     * if false is returned. this is the first fetch, there is no last document snapshot yet
     *
     * @param query - to fetch
     * @param isLandingPage - if true and the local database isn't loaded yet, the first load limit is used
     */
    fun getEntries(query: Query, isLandingPage: Boolean = false, forceRefresh: Boolean = false): Boolean

    /**
     * force offline loading of the entries
     */
    fun forceOffline()

    /**
     * reset
     * kind of clean up call
     */
    fun reset()

    /**
     * release all the resources
     */
    fun onDestroy()


}
