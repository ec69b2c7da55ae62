/*
 * Drives a home list filtered to one tag and extends the shared entries adapter. getEntries picks
 * a source: a name with a key in tagsEngine starts a query whose snapshots feed addSnapshot, while
 * an unknown name falls back to the local tag store, whose document ids are loaded through
 * loadMultipleDocuments. Delete and rename follow the same split, going through editTags when
 * tagId is set and through the local tag database otherwise. The init block registers this
 * instance with each collaborator, so results arrive as callbacks that forward progress to the
 * adapter's listener or to processTagsListener.
 */
package app.tags3

import com.melvoto.diary.Lastest.Modules.Firebase.Firestore.Process.GetEntriesFromQuery.GetEntriesFromQuery
import com.melvoto.diary.Lastest.Modules.Firebase.Firestore.Process.ProcessEntriesHome.EntriesHomeAdapter
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.CacheDaybook.ProcessDaybookEntryDatabase
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.TagsRoom
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.ProcessHomeImageLocalDatabase
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.ProcessTagsUploadLocalDatabase
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.ProcessWriteTagsLocalDatabase
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.TagsNameProcessor
import com.melvoto.diary.Lastest.Modules.TagsEngine
import com.google.firebase.firestore.DocumentSnapshot
import app.config.RemoteConfig
import app.diary.DiaryEntry
import documents.MultipleDocumentsLoader
import app.documenttags.DocumentTagFetcher
import app.image.ImageSize
import pagebinding.PageBinder
import datastore.query.EntriesQuery
import tagedit.TagEditor
import app.time.TimeConverter
import java.util.ArrayList

class TagsHomePresenter(private val editTags: TagEditor,
                        private val processWriteTagsLocalDatabase: ProcessWriteTagsLocalDatabase,
                        private val processGetTagsNameUnique: TagsNameProcessor,
                        private val getQuery: EntriesQuery,
                        val processDaybookEntryDatabase: ProcessDaybookEntryDatabase,
                        val getEntriesFromQuery: GetEntriesFromQuery,
                        val processGTAG: DocumentTagFetcher,
                        val loadMultipleDocuments: MultipleDocumentsLoader,
                        private val remoteConfigFirebase: RemoteConfig,
                        uniqueDate: TimeConverter,
                        processHomeImageLocalDatabase: ProcessHomeImageLocalDatabase,
                        imageSize: ImageSize,
                        tagsEngine: TagsEngine,
                        processTagsUploadLocalDatabase: ProcessTagsUploadLocalDatabase,
                        childView: PageBinder) : EntriesHomeAdapter(processDaybookEntryDatabase, uniqueDate, processHomeImageLocalDatabase, imageSize, tagsEngine, processTagsUploadLocalDatabase, childView, remoteConfigFirebase),
        TagsHomeView, DocumentTagFetcher.DocumentTagListener, MultipleDocumentsLoader.Listener,
        GetEntriesFromQuery.GetEntriesFromQueryListener, TagsNameProcessor.TagsCacheListener,
        ProcessDaybookEntryDatabase.Listener, ProcessWriteTagsLocalDatabase.TagRoomListener,
        TagEditor.TagEditorListener {

    var TAG = TagsHomePresenter::class.java.simpleName

    // Set only by loadFromDatabase; while it is null, delete and rename go to the local database
    // instead of editTags.
    var tagId: String? = null

    // Set once getEntries falls back to the local store, after which getLoadMore pages through
    // loadMultipleDocuments instead of re-running the tag query.
    var loadFromDb = false

    private var processTagsListener: TagsHomeView.TagsListener? = null

    // Name of the tag on screen; it is replaced after a successful rename so that later edits
    // target the new name.
    var tagName: String? = null
    // Target of the latest renameTag call, read when the local tag rows arrive in
    // allTagsInLocalDbTagsRoom.
    var newTagName: String? = null

    // Only the first name is used, so ['work','home'] looks up just 'work', and an empty list
    // throws. Returns true when the name has no key and the local store is queried, and false when
    // the remote query starts.
    override fun getEntries(listOfTags: ArrayList<String>): Boolean {
        this.tagName = listOfTags[0]
        // get tag Id
        val tagId = tagsEngine.getTagKeyFromName(tagName!!)
        if (tagId == null) {
            loadFromLocalDatabase(tagName!!)
            return true
        } else {
            loadFromDatabase(tagId)
        }
        return false
    }

    // Records tagId before querying so later deletes and renames go to editTags; throws if
    // getTagsQuery returns null.
    private fun loadFromDatabase(tagId: String) {
        this.tagId = tagId
        getEntriesFromQuery.getEntries(getQuery.getTagsQuery(tagId)!!)
    }

    private fun loadFromLocalDatabase(name: String) {
        loadFromDb = true
        processGetTagsNameUnique.getAllDocumentesWithTags(name)
    }

    override fun setOnEntriesTagsListener(listener: TagsHomeView.TagsListener) {
        this.processTagsListener = listener
    }

    // A remote delete completes later in sucessfullyDeletedTag, while a local delete closes the
    // screen at once.
    override fun deleteTag() {
        if (tagId == null) {
            deleteFromLocalDb()
        } else {
            editTags.deleteTag(tagName!!)
        }
    }

    // Does nothing when no tag name has been set yet.
    fun deleteFromLocalDb() {
        if (tagName != null) {
            removeTagFromLocalDatabase(tagName!!)
            processTagsListener?.close()
        }
    }

    // newTagName is stored before validation so the local path can read it once the rows return;
    // an invalid name is reported through failedEditTag and no store is touched.
    override fun renameTag(name: String) {
        newTagName = name
        if (editTags.isValidTagName(name)) {
            if (tagId == null) {
                renameTagLocalDb(name)
            } else {
                editTags.renameTag(tagName!!, newTagName!!)
            }
        } else {
            failedEditTag(editTags.getTagsInvalidMessage())
        }
    }

    // Only requests the rows carrying the old name; the rename itself happens when they arrive in
    // allTagsInLocalDbTagsRoom, using newTagName.
    fun renameTagLocalDb(name: String) {
        if (tagName != null) {
            processWriteTagsLocalDatabase.getTagByTagName(tagName!!)
        }
    }

    // The result comes back through sucessfullyRenameEmoji, which reports it with the current
    // tagName.
    override fun renameEmoji(emoji: String) {
        editTags.renameEmoji(tagName!!, emoji)
    }

    override fun addSnapshotFromGetEntriesFromQuery(snapshot: DocumentSnapshot) {
        addSnapshot(snapshot)
    }

    override fun sucessfullyDeletedTag() {
        processTagsListener?.close()
    }

    // Updates tagName first so that the next edit targets the renamed tag.
    override fun sucessfullyRenameTag(name: String) {
        tagName = name
        processTagsListener?.tagRenamedSucessfully(name)
    }

    override fun failedEditTag(message: String) {
        processTagsListener?.failedEditTags(message)
    }

    override fun showProgress() {
        processTagsListener?.showProgress()
    }

    override fun sucessfullyRenameEmoji(emoji: String) {
        processTagsListener?.emojiRenamedSucessfully(tagName!!, emoji)
    }

    // Tells the adapter's listener that the data came from the offline cache.
    override fun fetchingFromCache() {
        listener?.fetchedFromOffline()
    }

    override fun takingTooMuchTimeToLoad() {
    }

    override fun hasMoreDataFromGetEntriesFromQuery() {
        hasMoreDataToLoad()
    }

    override fun noMoreDataFromGetEntriesFromQuery() {
        noMoreDataToLoad()
    }

    // Shows loading, then fetches more from whichever source getEntries chose: the next batch of
    // documents, or the tag query issued again. If neither applies, nothing is fetched. The return
    // value is always false.
    override fun getLoadMore(): Boolean {

        listener?.showLoading()

        if (this.loadFromDb) {
            loadMultipleDocuments.loadMore()
        } else {
            tagId?.let { loadFromDatabase(it) }
        }

        return false
    }

    // Hands over to checkIsNoContentLoaded once the local store has nothing for this tag.
    override fun noTagsInLocalDb() {
        checkIsNoContentLoaded()
    }

    override fun getEmoji(name: String): String {
        return tagsEngine.emojiForTag(name)
    }

    // results forwards page ids here, so both local lookups end in a multiple-document load.
    override fun documentsToFetch(list: ArrayList<String>) {
        loadMultipleDocuments.loadMultipleDocuments(list)
    }

    override fun results(pageId: ArrayList<String>) {
        documentsToFetch(pageId)
    }

    // Treated the same as an empty local tag list.
    override fun noResults() {
        noTagsInLocalDb()
    }

    override fun hasMoreDataToLoadFromLoadMultipleDocuments() {
        hasMoreDataToLoad()
    }

    override fun noMoreDataToLoadFromLoadMultipleDocuments() {
        noMoreDataToLoad()
    }

    private fun getOrderedList(orderedList: ArrayList<String>) {
        processDaybookEntryDatabase.getOrderedList(orderedList)
    }

    // An empty list goes to the empty-state check; otherwise the document ids are passed to
    // processDaybookEntryDatabase.getOrderedList.
    override fun allTagsInLocalDb(list: ArrayList<String>) {
        if (list.size == 0) {
            noTagsInLocalDb()
        } else {
            getOrderedList(list)
        }
    }

    // Completes a local rename: it deletes the old tag, then re-adds each document under
    // newTagName while keeping its updated_time. Nothing happens if either name is null. With an
    // empty list, the old tag is still deleted and success is still reported.
    override fun allTagsInLocalDbTagsRoom(list: ArrayList<TagsRoom>) {
        if (tagName != null && newTagName != null) {
            removeTagFromLocalDatabase(tagName!!)
            list.forEach { localTags ->
                processWriteTagsLocalDatabase.addTagsToLocalDb(localTags.document, newTagName!!, localTags.updated_time)
                tagName = newTagName
                tagsEngine.addLocalTag(newTagName!!)
            }
            processTagsListener?.tagRenamedSucessfully(newTagName!!)
        }
    }

    // Removes the name from the local database and from tagsEngine together, so the two stay in
    // step.
    fun removeTagFromLocalDatabase(name: String) {
        processWriteTagsLocalDatabase.deleteTag(name)
        tagsEngine.removeTag(name)
    }

    override fun showLoading() {
        listener?.showLoading()
    }

    // Each entry loaded by id is placed through addEntryWithAutoSorting with sorting enabled.
    override fun entryFromLoadMultipleDocuments(documentId: String, diaryEntry: DiaryEntry) {
        addEntryWithAutoSorting(documentId, diaryEntry, true)
    }

    // Besides the adapter's own teardown, shuts down the query loader and the document tag
    // fetcher.
    override fun onDestroy() {
        super.onDestroy()
        getEntriesFromQuery.onDestroy()
        processGTAG.onDestroy()
    }

    // Registers this presenter as the listener of each collaborator; without it, the results of
    // getEntries, edits and load-more would have no receiver.
    init {
        processGTAG.setOnListener(this)
        loadMultipleDocuments.setOnLoadMultipleDocumentListener(this)
        getEntriesFromQuery.setOnListener(this)

        processGetTagsNameUnique.setOnListener(this)

        processDaybookEntryDatabase.setOnListener(this)
        processWriteTagsLocalDatabase.setOnTagRoomListener(this)
        editTags.setOnListener(this)
    }

}
