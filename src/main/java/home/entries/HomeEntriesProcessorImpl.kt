/*
 * Connects a Firestore query loader to the home entries adapter. The constructor hands most
 * dependencies to EntriesHomeAdapter, then registers this instance as the query's listener. Each
 * DocumentSnapshot the query delivers is passed into the adapter, and the query's has-more and
 * no-more signals drive the adapter's pagination state. Loading signals are relayed to the
 * adapter's listener. Teardown destroys the adapter first and then the query.
 */
package home.entries

import app.config.RemoteConfig
import app.time.TimeConverter
import app.image.ImageSize
import pagebinding.PageBinder
import com.melvoto.diary.Lastest.Modules.Firebase.Firestore.Process.GetEntriesFromQuery.GetEntriesFromQuery
import com.melvoto.diary.Lastest.Modules.Firebase.Firestore.Process.ProcessEntriesHome.EntriesHomeAdapter
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.CacheDaybook.ProcessDaybookEntryDatabase
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.ProcessHomeImageLocalDatabase
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.ProcessTagsUploadLocalDatabase
import com.melvoto.diary.Lastest.Modules.TagsEngine
import com.google.firebase.firestore.DocumentSnapshot

class HomeEntriesProcessorImpl(
    val processDaybookEntryDatabase: ProcessDaybookEntryDatabase,
    val getEntriesFromQuery: GetEntriesFromQuery,
    private val remoteConfigFirebase: RemoteConfig,
    uniqueDate: TimeConverter,
    processHomeImageLocalDatabase: ProcessHomeImageLocalDatabase,
    imageSize: ImageSize,
    tagsEngine: TagsEngine,
    processTagsUploadLocalDatabase: ProcessTagsUploadLocalDatabase,
    childView: PageBinder,
) : EntriesHomeAdapter(
    processDaybookEntryDatabase,
    uniqueDate,
    processHomeImageLocalDatabase,
    imageSize,
    tagsEngine,
    processTagsUploadLocalDatabase,
    childView,
    remoteConfigFirebase,
),
    HomeEntriesProcessor,
    GetEntriesFromQuery.GetEntriesFromQueryListener {
    private val TAG = HomeEntriesProcessorImpl::class.simpleName

    init {
        // Registering in init routes every query callback to this instance from construction
        // onward.
        getEntriesFromQuery.setOnListener(this)
    }

    override fun addSnapshotFromGetEntriesFromQuery(snapshot: DocumentSnapshot) {
        // Each delivered document becomes an entry through the adapter's addSnapshot.
        this.addSnapshot(snapshot)
    }

    override fun getEntries(): Boolean {
        return false
    }

    override fun fetchingFromCache() {
    }

    /**
     * The adapter's own cleanup runs before the query is shut down.
     */
    override fun onDestroy() {
        super.onDestroy()
        getEntriesFromQuery.onDestroy()
    }

    override fun hasMoreDataFromGetEntriesFromQuery() {
        // Maps the query's pagination signal to the adapter's load-more state.
        this.hasMoreDataToLoad()
    }

    override fun noMoreDataFromGetEntriesFromQuery() {
        this.noMoreDataToLoad()
    }

    override fun showLoading() {
        // When no listener is attached, the call does nothing.
        listener?.showLoading()
    }

    override fun takingTooMuchTimeToLoad() {
    }
}
