/*
 * Shows "on this day" throwback entries in the home-entries adapter. getEntries asks the
 * repository for the given month-date. The repository answers with document IDs in
 * listOfDocuments, which hands them to the multiple-documents loader. The loader then returns
 * entries one at a time, and they are added in sorted order, while its paging signals drive the
 * adapter's load-more state. Repository failures stop paging and are passed on to the
 * ThrowbackListener.
 */
package diary.throwback

import app.config.RemoteConfig
import app.diary.DiaryEntry
import app.time.TimeConverter
import com.melvoto.diary.Lastest.Modules.Firebase.Firestore.Process.ProcessEntriesHome.EntriesHomeAdapter
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.CacheDaybook.ProcessDaybookEntryDatabase
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.ProcessHomeImageLocalDatabase
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.ProcessTagsUploadLocalDatabase
import com.melvoto.diary.Lastest.Modules.TagsEngine
import documents.MultipleDocumentsLoader
import app.image.ImageSize
import pagebinding.PageBinder
import throwback.ThrowbackFilter
import throwback.ThrowbackRepository

class ThrowbackPresenter(
    private val getThrowback: ThrowbackRepository,
    private val loadMultipleDocuments: MultipleDocumentsLoader,
    private val remoteConfigFirebase: RemoteConfig,
    processDaybookEntryDatabase: ProcessDaybookEntryDatabase,
    uniqueDate: TimeConverter,
    processHomeImageLocalDatabase: ProcessHomeImageLocalDatabase,
    imageSize: ImageSize,
    tagsEngine: TagsEngine,
    processTagsUploadLocalDatabase: ProcessTagsUploadLocalDatabase,
    childView: PageBinder
) : EntriesHomeAdapter(
    processDaybookEntryDatabase,
    uniqueDate,
    processHomeImageLocalDatabase,
    imageSize,
    tagsEngine,
    processTagsUploadLocalDatabase,
    childView,
    remoteConfigFirebase
),
    ThrowbackView,
    MultipleDocumentsLoader.Listener,
    ThrowbackRepository.ThrowbackListener {
    private val TAG = ThrowbackView::class.simpleName

    private var throwbackListener: ThrowbackView.ThrowbackListener? = null

    /**
     * Triggers the loader's next page and always returns false, and the entries arrive later
     * through entryFromLoadMultipleDocuments.
     */
    override fun getLoadMore(): Boolean {
        listener?.showLoading()
        loadMultipleDocuments.loadMore()
        return false
    }

    /**
     * Clearing first keeps entries from an earlier date out of the list while the new request
     * runs.
     */
    override fun getEntries(month_date: String?) {
        clearEntries()
        getThrowback.get(type = ThrowbackFilter.onthisday, dateToFetchthrowback = month_date)
    }

    override fun setOnThrowbackListener(throwbackListener: ThrowbackView.ThrowbackListener) {
        this.throwbackListener = throwbackListener
    }

    /**
     * The presenter registers as listener for both collaborators at construction, so callbacks can
     * arrive as soon as a request is made.
     */
    init {
        loadMultipleDocuments.setOnLoadMultipleDocumentListener(this)
        getThrowback.setOnListener(this)
    }

    /**
     * Only the repository is told to shut down here, and the loader gets no destroy call.
     */
    override fun onDestroy() {
        super.onDestroy()
        getThrowback.onDestroy()
    }

    fun getLoadMultipleDocuments(): MultipleDocumentsLoader {
        return loadMultipleDocuments
    }

    override fun noMoreDataToLoadFromLoadMultipleDocuments() {
        noMoreDataToLoad()
    }

    override fun hasMoreDataToLoadFromLoadMultipleDocuments() {
        hasMoreDataToLoad()
    }

    /**
     * The true argument asks the adapter to sort the entry in on insertion, since documents can
     * arrive in any order.
     */
    override fun entryFromLoadMultipleDocuments(documentId: String, diaryEntry: DiaryEntry) {
        addEntryWithAutoSorting(documentId, diaryEntry, true)
    }

    override fun listOfDocuments(list: ArrayList<String>) {
        // Clearing again discards anything added since getEntries, so the list holds only
        // documents from this ID list.
        clearEntries()
        throwbackListener?.hasEntries()
        loadMultipleDocuments.loadMultipleDocuments(list)
    }

    override fun noThrowbackFound(message: String?) {
        clearEntries()
        noMoreDataToLoad()
        throwbackListener?.noThrowbackFound(message)
    }

    /**
     * Unlike noThrowbackFound, this does not clear, so entries already shown stay visible.
     */
    override fun failedRequest() {
        noMoreDataToLoad()
        throwbackListener?.failedFetchingThrowback()
    }

    override fun noNetworkConnect() {
        noMoreDataToLoad()
        throwbackListener?.noInternetConnection()
    }
}
