/*
 * Runs keyword searches over diary entries and feeds the matching entries into the inherited
 * EntriesHomeAdapter list. A search goes online through the SearchEngine when the user is not
 * anonymous and is online; otherwise it goes to the local daybook database. Page ids from the
 * search go to the MultipleDocumentsLoader, whose callbacks add entries and set whether more can
 * be loaded. The presenter registers itself with all three collaborators in init and releases the
 * engine and loader in onDestroy.
 */
package app.home.entries2

import app.anonymity.NotAnonymousChecker
import app.config.RemoteConfig
import app.diary.DiaryEntry
import app.image.ImageSize
import app.network.NetworkStatusChecker
import app.search.SearchEngine
import app.time.TimeConverter
import com.melvoto.diary.Lastest.Modules.Firebase.Firestore.Process.ProcessEntriesHome.EntriesHomeAdapter
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.CacheDaybook.ProcessDaybookEntryDatabase
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.ProcessHomeImageLocalDatabase
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.ProcessTagsUploadLocalDatabase
import com.melvoto.diary.Lastest.Modules.TagsEngine
import documents.MultipleDocumentsLoader
import pagebinding.PageBinder

class HomeEntriesPresenter(
    private val internetConnectionValidator: NetworkStatusChecker,
    private val validateUserNotAnnonymous: NotAnonymousChecker,
    private val processDaybookEntryDatabase: ProcessDaybookEntryDatabase,
    val processSearchKeyword: SearchEngine,
    val loadMultipleDocuments: MultipleDocumentsLoader,
    private val remoteConfigFirebase: RemoteConfig,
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
    remoteConfigFirebase,
    ), HomeEntriesView, SearchEngine.SearchListener,
    MultipleDocumentsLoader.Listener,
    ProcessDaybookEntryDatabase.Listener {

    /**
     * Holds the last keyword from getEntriesForSearch. While it is still null, checkLocalDatabase
     * does nothing.
     */
    private var word: String? = null

    private val TAG = HomeEntriesPresenter::class.simpleName

    /**
     * Each collaborator reports back through the overrides below, so registration must happen
     * before any search is started.
     */
    init {
        processSearchKeyword.setOnListener(this)

        loadMultipleDocuments.setOnLoadMultipleDocumentListener(this)

        processDaybookEntryDatabase.setOnListener(this)
    }

    /**
     * The shown entries are cleared before the loader fetches the given ids, so results of an
     * earlier search are not mixed in.
     */
    private fun loadEntriesFromPageId(pageId: ArrayList<String>) {
        clearEntries()
        loadMultipleDocuments.loadMultipleDocuments(pageId)
    }

    /**
     * Marks that there is no more data, empties the list and clears the loader, leaving a blank
     * page for the next results.
     */
    private fun resettoDefault() {
        noMoreDataToLoad()
        clearEntries()
        loadMultipleDocuments.clear()
    }

    fun checkLocalDatabase() {
        if (word != null) {
            // Resets first so that nothing from an earlier search stays on screen while the local
            // search runs.
            resettoDefault()

            listener?.showLoading()
            processDaybookEntryDatabase.searchDiary(word!!)
        }
    }

    // Result for loadMultipleDocuments - load Entry
    override fun entryFromLoadMultipleDocuments(
        documentId: String,
        diaryEntry: DiaryEntry
    ) {
        // Each loaded document goes through the adapter's sorting insert, keyed by its document
        // id, with forceAdd set.
        addEntryWithAutoSorting(
            key = documentId,
            diaryEntry = diaryEntry,
            forceAdd = true
        )
    }

    /**
     * A failed search falls back to a local search of the stored keyword.
     */
    override fun failedSearchResult() {
        checkLocalDatabase()
    }

    override fun getEntriesForSearch(keyword: String): Boolean {
        word = keyword
        listener?.showLoading()
        // Search online only for non-anonymous users with a connection
        if (validateUserNotAnnonymous.notAnnonymous() && internetConnectionValidator.isOnline()) {
            processSearchKeyword.findDocumentsForKeyword(keyword)
        } else {
            checkLocalDatabase()
        }

        // Returns false on both paths; results arrive later through the listener callbacks.
        return false
    }

    /**
     * Shows loading and asks the loader for the next page.
     */
    override fun getLoadMore(): Boolean {
        listener?.showLoading()
        loadMultipleDocuments.loadMore()
        // Entries from the next page arrive through entryFromLoadMultipleDocuments.
        return false
    }

    // Result for loadMultipleDocuments - hasMoreDataToLoad
    override fun hasMoreDataToLoadFromLoadMultipleDocuments() {
        hasMoreDataToLoad()
    }

    // Result for loadMultipleDocuments - noMoreDataToLoad
    override fun noMoreDataToLoadFromLoadMultipleDocuments() {
        noMoreDataToLoad()
    }

    override fun noResults() {
        resettoDefault()
        listener?.noResultsFound()
    }

    /**
     * The parent is destroyed first, then the search engine and the document loader are released.
     */
    override fun onDestroy() {
        super.onDestroy()
        processSearchKeyword.destroy()
        loadMultipleDocuments.onDestroy()
    }

    // Result from SearchEngine
    override fun results(pageId: ArrayList<String>) {
        // If there are pageIds then it will load all page Ids
        // else no results
        if (pageId.size > 0) {
            // For example, ["a","b"] clears the list and loads both ids, while an empty list
            // resets the page and shows no results.
            loadEntriesFromPageId(pageId)
        } else {
            noResults()
        }
    }

    override fun searchResult(list: ArrayList<String>) {
        if (list.size > 0) {
            // Unlike results, an empty list here does not show "no results"; it falls back to a
            // local search of the stored keyword.
            loadEntriesFromPageId(list)
        } else {
            checkLocalDatabase()
        }
    }
}
