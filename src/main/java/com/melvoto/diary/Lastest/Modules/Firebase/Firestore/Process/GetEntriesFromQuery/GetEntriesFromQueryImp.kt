/*
 * Pages entries for a Firestore query through GetEntriesApi and relays the results to one
 * GetEntriesFromQueryListener. getEntries picks the page size and the cursor, then launches the
 * fetch on the main dispatcher. Results come back asynchronously through entries, which stores the
 * last snapshot as the next cursor, forwards each entry and reports whether more may follow. The
 * listener should be set before getEntries, or early callbacks are lost; reset clears the cursor
 * so the next call starts from the first page.
 */
package com.melvoto.diary.Lastest.Modules.Firebase.Firestore.Process.GetEntriesFromQuery

import app.config.RemoteConfig
import com.melvoto.diary.Lastest.Modules.Firebase.Firestore.Process.GetEntries.GetEntriesApi
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.GetDatabaseSharedPreference
import com.melvoto.diary.Lastest.Modules.ScopeOwner
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.Query
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Get entries from a query
 * Used in home page - to load data from query
 *
 * @param remoteConfigFirebase - to get the limit fetch- entries to load in app
 * @param getDatabaseSharedPreference - tells if the local database is loaded or not
 */
class GetEntriesFromQueryImp(
    private val remoteConfigFirebase: RemoteConfig,
    private val getDatabaseSharedPreference: GetDatabaseSharedPreference,
    private val getEntries: GetEntriesApi
) : ScopeOwner(), GetEntriesFromQuery, GetEntriesApi.GetEntriesListener {

    // shared variables
    var lastDocumentSnapshot: DocumentSnapshot? = null
    /**
     * Page size, also used in entries to judge whether a page was full; switched to limitFirstLoad
     * on a landing-page call while the local database is not loaded.
     */
    var limit: Long = remoteConfigFirebase.noOfEntriesFetchHome()
    var listener: GetEntriesFromQuery.GetEntriesFromQueryListener? = null
    private var isLandingPage: Boolean = false
    /**
     * Only ever set to true within this class, so once a forced refresh or first load happens,
     * every later fetch passes true.
     */
    private var forceLoadFromDefault: Boolean = false
    private val limitFirstLoad = remoteConfigFirebase.noOfEntriesFetchHomeInitial()
    private val TAG: String? = GetEntriesFromQueryImp::class.simpleName

    init {
        // Registering in init routes entries, failed, fetchingFromCache and
        // takingTooMuchTimeToLoad callbacks from getEntries back to this object.
        getEntries.setOnListener(this)
    }

    private fun getEntries(
        query: Query,
        limit: Long,
        documentSnapshot: DocumentSnapshot?,
        isLandingPage: Boolean,
        firstTimeLoad: Boolean
    ): Job {
        val job = scope.launch(Dispatchers.Main) {
            getEntries.getEntries(
                query,
                limit,
                documentSnapshot,
                isLandingPage,
                true,
                forceLoadFromDefault,
                false, firstTimeLoad
            )
        }
        return job
    }

    override fun entries(map: List<DocumentSnapshot>, documentSnapshot: DocumentSnapshot) {
        // Becomes the cursor for the next getEntries call.
        this.lastDocumentSnapshot = documentSnapshot
        for (snapshot in map) {
            listener?.addSnapshotFromGetEntriesFromQuery(snapshot)
        }
        // With limit 10, 10 results report more data and 7 report none; a final page of exactly 10
        // reports more, and the following fetch then returns fewer.
        if (map.size == limit.toInt()) {
            listener?.hasMoreDataFromGetEntriesFromQuery()
        } else {
            listener?.noMoreDataFromGetEntriesFromQuery()
        }
    }

    override fun failed() {
        // A failed fetch is reported to the listener as the end of data.
        listener?.noMoreDataFromGetEntriesFromQuery()
    }

    override fun fetchingFromCache() {
        listener?.fetchingFromCache()
    }

    override fun forceOffline() {
        getEntries.forceOffline()
    }

    override fun getEntries(query: Query, isLandingPage: Boolean, forceRefresh: Boolean): Boolean {
        if (forceRefresh) {
            forceLoadFromDefault = forceRefresh
        }

        this.isLandingPage = isLandingPage
        var firstTimeLoad = false
        if (isLandingPage) {
            if (!getDatabaseSharedPreference.isLoadedDatabase()) {
                // update limit to first time load
                    limit = limitFirstLoad
                    forceLoadFromDefault = true
                    firstTimeLoad = true;
            }
        }

        // No cursor means a first page, so loading is shown and false is returned.
        if (lastDocumentSnapshot == null) {
            listener?.showLoading()
            getEntries(query, limit, null, isLandingPage, firstTimeLoad)
            return false
        } else {
            getEntries(query, limit, lastDocumentSnapshot, isLandingPage, firstTimeLoad)
            return true
        }
    }

    override fun onDestroy() {
        getEntries.onDestroy()
    }

    override fun reset() {
        // Dropping the cursor makes the next getEntries show loading and fetch from the start.
        lastDocumentSnapshot = null
        getEntries.reset()
    }

    override fun setOnListener(listener: GetEntriesFromQuery.GetEntriesFromQueryListener) {
        this.listener = listener
    }

    override fun takingTooMuchTimeToLoad() {
        listener?.takingTooMuchTimeToLoad()
    }
}
