/*
 * Feeds query results into the EntriesHomeAdapter base class. GetEntriesFromQuery fetches entries
 * using the query from EntriesQuery. Because the constructor registers this object as its
 * listener, snapshots, more-data and no-more-data signals, and loading and cache states come back
 * here. They then go to the adapter or to its listener. A forced server reload tears down the
 * adapter and the fetcher, resets the fetcher and reloads local images before fetching again.
 */
package app.home.entries

import app.config.RemoteConfig
import app.settings.SubscriptionHoldState
import app.time.TimeConverter
import com.melvoto.diary.Lastest.Modules.Firebase.Firestore.Process.GetEntriesFromQuery.GetEntriesFromQuery
import com.melvoto.diary.Lastest.Modules.Firebase.Firestore.Process.GetEntriesFromQuery.GetEntriesFromQuery.GetEntriesFromQueryListener
import com.melvoto.diary.Lastest.Modules.Firebase.Firestore.Process.ProcessEntriesHome.EntriesHomeAdapter
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.CacheDaybook.ProcessDaybookEntryDatabase
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.ProcessHomeImageLocalDatabase
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.ProcessTagsUploadLocalDatabase
import com.melvoto.diary.Lastest.Modules.TagsEngine
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.Query
import datastore.query.EntriesQuery
import app.image.ImageSize
import pagebinding.PageBinder

class HomeEntriesImpl(
    private val getQuery: EntriesQuery,
    val processDaybookEntryDatabase: ProcessDaybookEntryDatabase,
    val getEntriesFromQuery: GetEntriesFromQuery,
    private val remoteConfigFirebase: RemoteConfig,
    uniqueDate: TimeConverter,
    processHomeImageLocalDatabase: ProcessHomeImageLocalDatabase,
    imageSize: ImageSize,
    tagsEngine: TagsEngine,
    processTagsUploadLocalDatabase: ProcessTagsUploadLocalDatabase,
    childView: PageBinder
) :
    EntriesHomeAdapter(
        processDaybookEntryDatabase,
        uniqueDate,
        processHomeImageLocalDatabase,
        imageSize,
        tagsEngine,
        processTagsUploadLocalDatabase,
        childView,
        remoteConfigFirebase
    ),
    HomeEntries,
    GetEntriesFromQueryListener {
    val TAG = HomeEntriesImpl::class.java.simpleName

    init {
        getEntriesFromQuery.setOnListener(this)
    }

    /**
     * The query is rebuilt on every read, and getAllEntries must not return null, or the !!
     * throws.
     */
    private val query: Query
        get() = getQuery.getAllEntries()!!

    override fun addSnapshotFromGetEntriesFromQuery(snapshot: DocumentSnapshot) {
        addSnapshot(snapshot)
    }

    override fun fetchingFromCache() {
        // Calls to the listener are skipped when none is set.
        if (listener != null) {
            listener!!.fetchedFromOffline()
        }
    }

    override fun forceEntriesFromServer(): Boolean {
        // Tags are cleared and fetched again only while SubscriptionHoldState reports available.
        if (SubscriptionHoldState.isAvailable()) {
            tagsEngine.clearTags()
            tagsEngine.fetchTags()
        }
        // Teardown and reset run before the new request, so it starts on a stopped adapter and a
        // freshly reset fetcher.
        onDestroy()
        getEntriesFromQuery.reset()
        loadLocalImages()
        // Only the extra true flag separates this call from getEntries, and its Boolean result is
        // returned unchanged.
        return getEntriesFromQuery.getEntries(query, true, true)
    }

    override fun forceOffline() {
        getEntriesFromQuery.forceOffline()
    }

    override fun getEntries(): Boolean {
        return getEntriesFromQuery.getEntries(query, true)
    }

    override fun hasMoreDataFromGetEntriesFromQuery() {
        hasMoreDataToLoad()
    }

    override fun noMoreDataFromGetEntriesFromQuery() {
        noMoreDataToLoad()
    }

    override fun onDestroy() {
        // The base adapter is destroyed first and then the fetcher, so forceEntriesFromServer
        // stops both.
        super.onDestroy()
        getEntriesFromQuery.onDestroy()
    }


    override fun showLoading() {
        if (listener != null) {
            listener!!.showLoading()
        }
    }

    override fun takingTooMuchTimeToLoad() {
        if (listener != null) {
            listener!!.takingTooMuchTimeToLoad()
        }
    }
}
