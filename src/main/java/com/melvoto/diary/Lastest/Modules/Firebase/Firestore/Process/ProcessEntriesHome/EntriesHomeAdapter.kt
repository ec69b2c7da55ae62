/*
 * Keeps the diary entries for a grouped home list, with one group per day and newest days and
 * entries first, and feeds that list's bind, count, id and click calls. Entries come in from
 * Firestore snapshots, which are appended in arrival order, and from the local cache, which is
 * placed by binary search; each entry is keyed by its document id. The state lives in parallel
 * collections that must stay in step: dates orders the groups, map holds each day's TimeKey list,
 * datesHeader holds labels, diaryMap holds entries and diaryChildId holds stable ids. Each insert,
 * change or removal reports its group and child position to the listener. On construction it
 * subscribes to the image and tag local stores and asks them for their contents, which later fill
 * imageList and localTags for binding.
 */
package com.melvoto.diary.Lastest.Modules.Firebase.Firestore.Process.ProcessEntriesHome

import android.content.Context

import com.melvoto.diary.Lastest.DateLabel
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.CacheDaybook.ProcessDaybookEntryDatabase
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.ImageRoom
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.ProcessHomeImageLocalDatabase
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.ProcessTagsUploadLocalDatabase
import com.melvoto.diary.Lastest.Modules.TagsEngine
import com.melvoto.diary.Lastest.UI.ViewHolder.ChildViewHolder
import com.melvoto.diary.Lastest.UI.ViewHolder.HeaderViewHolder

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.DocumentSnapshot

import app.config.RemoteConfig
import app.diary.DiaryEntry
import app.diary.SelectableItem
import app.diary.TimeKey
import app.time.TimeConverter

import dateformat.DateParser

import app.image.ImageSize

import pagebinding.PageBinder

import java.util.Collections
import java.util.Date

open class EntriesHomeAdapter(
    private val processDaybookEntryDatabase: ProcessDaybookEntryDatabase,
    private val uniqueDate: TimeConverter,
    val processHomeImageLocalDatabase: ProcessHomeImageLocalDatabase,
    val imageSize: ImageSize,
    val tagsEngine: TagsEngine,
    val processTagsUploadLocalDatabase: ProcessTagsUploadLocalDatabase,
    private val childView: PageBinder,
    private val remoteConfigFirebase: RemoteConfig
) : ProcessHomeImageLocalDatabase.ImageListener, HomeEntriesProcess {

    private val TAG = EntriesHomeAdapter::class.simpleName

    /**
     * Day value to that day's TimeKey list, ordered by time descending; every day in dates needs
     * an entry here and in datesHeader.
     */
    var map = HashMap<Long, ArrayList<TimeKey>>()
    /**
     * Group order as day values in descending order, because getIndexGroup binary-searches with a
     * reversed comparator; index 0 is the latest day.
     */
    var dates = ArrayList<Long>()
    var datesHeader = HashMap<Long, DateLabel>()
    var diaryMap = HashMap<String, DiaryEntry>() // key is the document key
    /**
     * Stable id per document from the diaryId counter, returned by getChildId so the list can
     * track rows across inserts.
     */
    var diaryChildId = HashMap<String, Long>() // key is the document key
    var imageList = HashMap<String, ArrayList<ImageRoom>>()
    private var context: Context? = null
    /**
     * While true, cached entries that would fall past the oldest loaded item are held back so
     * later pages can supply them in order.
     */
    var moreDataToLoad = false
    var listener: HomeEntriesProcess.HomeEntriesListener? = null
    /**
     * Set by the tag and image store callbacks so each store is asked for its contents only once
     * until clearEntries resets it.
     */
    var tagsLoadedFromLocalDb = false
    var imagesLoadedFromLocalDb = false

    private var diaryId: Long = 0
    var localTags = HashMap<String, ArrayList<SelectableItem>>()

    private fun isDayAlreadyPresent(uniqueDay: Long): Boolean {
        return if (map.containsKey(uniqueDay)) {
            true
        } else {
            false
        }
    }

    private fun log(information: String) {
        FirebaseCrashlytics.getInstance().log(information)
    }

    private fun logException(toThrow: Exception) {
        FirebaseCrashlytics.getInstance().recordException(toThrow)
    }

    // top -> bottom order
    fun addDateHeader(key: String, indexGroup: Int, uniqueDay: Long, diaryEntry: DiaryEntry, entryTime: Long) {
        // Stores the entry, then opens a new day at indexGroup with a one-item TimeKey list and a
        // header label built from dt; indexGroup must keep dates descending or later binary
        // searches go wrong.
        diaryMap[key] = diaryEntry

        dates.add(indexGroup, uniqueDay)
        val daybook = ArrayList<TimeKey>()
        daybook.add(TimeKey(entryTime, key))
        map[uniqueDay] = daybook
        // dt must be non-null here; addSnapshot filters out undated entries before they reach this
        // path.
        datesHeader[uniqueDay] = DateLabel(diaryEntry.dt!!)
        addItemtoChildId(key)

        listener?.notifyAdapterGroupItemInserted(key, indexGroup)
    }

    /**
     * Returns without effect on a null key or entry; an entry whose dt does not parse is kept out
     * of both memory and the local cache.
     */
    fun addDiaryEntry(key: String?, diaryEntry: DiaryEntry?) {
        if (diaryEntry == null || key == null) return
        val dateParser = DateParser.getInstance()
        val date = dateParser.parse(diaryEntry.dt!!)
        if (date != null) {
            addEntry(key, diaryEntry, date)
            // Writes the entry to the local cache only after it has been placed in memory.
            processDaybookEntryDatabase.addDocumentToLocalDb(key, diaryEntry.dt!!, diaryEntry.title, diaryEntry.data)
        }
    }

    /**
     * The day must already have a group because map[uniqueDay]!! is required; a null indexChild
     * appends at the end, which is the oldest position of that day.
     */
    fun addDiaryInExistingDateHeader(
        key: String,
        indexGroup: Int,
        indexChild: Int? = null,
        uniqueDay: Long,
        diaryEntry: DiaryEntry,
        entryTime: Long
    ) {
        diaryMap[key] = diaryEntry
        val daybook = map[uniqueDay]!!
        if (indexChild == null) {
            daybook.add(TimeKey(entryTime, key))
        } else {
            daybook.add(indexChild, TimeKey(entryTime, key))
        }
        map[uniqueDay] = daybook
        addItemtoChildId(key)

        // Reports the insertion with the group index, the same call used when a new group is
        // created.
        listener?.notifyAdapterGroupItemInserted(key, indexGroup)
    }

    /**
     * Arrival-order path used for snapshots: a known day is assumed to be the last group and the
     * entry is appended to it, and a new day becomes the last group. For example, 10:00 and 09:00
     * on day A, then day B, give group A with two children followed by group B.
     */
    override fun addEntry(key: String, diaryEntry: DiaryEntry, date: Date) {
        val uniqueDay = uniqueDate.getValue(date)
        val entryTime = uniqueDate.getTimeInSeconds(date)
        if (isDayAlreadyPresent(uniqueDay)) {
            addDiaryInExistingDateHeader(key, dates.size - 1, null, uniqueDay, diaryEntry, entryTime)
        } else {
            addDateHeader(key, dates.size, uniqueDay, diaryEntry, entryTime)
        }
    }

    override fun addEntryFromLocal(key: String, diaryEntry: DiaryEntry) {
        addEntryWithAutoSorting(key, diaryEntry)
    }

    /**
     * Ignores keys that are already loaded, so a cached copy never duplicates a snapshot entry;
     * forceAdd bypasses the paging limits below.
     */
    fun addEntryWithAutoSorting(key: String, diaryEntry: DiaryEntry, forceAdd: Boolean = false) {
        if (!diaryMap.containsKey(key)) {
            val dateParser = DateParser.getInstance()
            val date = dateParser.parse(diaryEntry.dt!!)
            val uniqueDay = uniqueDate.getValue(date)
            val entryTime = uniqueDate.getTimeInSeconds(date)

            val indexGroup = getIndexGroup(uniqueDay)
            if (indexGroup < 0) {
                // binarySearch returns -(insertionPoint)-1 for a missing day; with dates [20, 18]
                // and day 19 it returns -2, so the new group goes at index 1.
                val newGroupIndex = (indexGroup * -1) - 1
                // While more pages remain, a new day is added only at the top, between loaded
                // days, or when forced; a day older than every loaded day waits for paging.
                if (!moreDataToLoad ||
                    (moreDataToLoad && (newGroupIndex == 0 || newGroupIndex < dates.size || forceAdd))
                ) {
                    addDateHeader(key, newGroupIndex, uniqueDay, diaryEntry, entryTime)
                }
            } else {
                // Searches by time alone, so a hit on an equal time yields that index and the new
                // item is inserted in front of the matching one.
                var indexChild = getIndexChild(key, uniqueDay, entryTime)
                var canAddToLast = false
                if (indexChild < 0) {
                    indexChild = (indexChild * -1) - 1
                }

                // In the last group, an item counts as in range only if it lands before the end of
                // the day's list, meaning it is not older than the oldest loaded item.
                if (indexGroup == dates.size - 1) {
                    val dayListOfItems = map[uniqueDay]!!
                    if (indexChild < dayListOfItems.size) {
                        canAddToLast = true
                    }
                }
                if (!moreDataToLoad ||
                    (moreDataToLoad && (indexGroup < dates.size - 1 || canAddToLast || forceAdd))
                ) {
                    addDiaryInExistingDateHeader(key, indexGroup, indexChild, uniqueDay, diaryEntry, entryTime)
                }
            }
        }
    }

    /**
     * Ids only increase until clearEntries resets the counter, so a removed document's id is not
     * handed out again.
     */
    fun addItemtoChildId(key: String) {
        diaryChildId[key] = diaryId++
    }

    /**
     * Skips snapshots that fail to convert or have no dt, and normalises image and HTML content
     * according to the remote rich-editor flag before adding.
     */
    fun addSnapshot(documentSnapshot: DocumentSnapshot) {
        val diaryEntry: DiaryEntry? = documentSnapshot.toObject(DiaryEntry::class.java)
        if (diaryEntry != null && diaryEntry.dt != null) {
            diaryEntry.checkImage()
            diaryEntry.checkHtml(remoteConfigFirebase.isRichEditor())
            addDiaryEntry(documentSnapshot.id, diaryEntry)
        }
    }

    /**
     * Replaces the whole image map with the store's result; child rows bound later see it.
     */
    override fun allImagesInLocalDb(list: HashMap<String, ArrayList<ImageRoom>>) {
        imagesLoadedFromLocalDb = true
        imageList = list
    }

    /**
     * Acts only on loaded documents. With the same dt, the entry is swapped in place and its child
     * row refreshed; with a changed dt, it is removed and re-added through sorting because its
     * position depends on time.
     */
    override fun changeCurrentyEntriesFromLocal(documentId: String, diaryEntry: DiaryEntry) {
        if (diaryMap.containsKey(documentId)) {
            val existingDiaryEntry = diaryMap[documentId]!!
            if (existingDiaryEntry.dt == diaryEntry.dt) {
                val dateParser = DateParser.getInstance()
                val date = dateParser.parse(diaryEntry.dt!!)
                val uniqueDay = uniqueDate.getValue(date)
                val entryTime = uniqueDate.getTimeInSeconds(date)

                val indexGroup = getIndexGroup(uniqueDay)
                if (indexGroup >= 0) {
                    // Matches by key instead of binary search because several entries can share a
                    // time.
                    val indexChild = map[uniqueDay]?.indexOfFirst { it.key == documentId } ?: -1
                    if (indexChild >= 0) {
                        diaryMap[documentId] = diaryEntry
                        listener?.let { listenerS -> listenerS.notifyAdapterChildChanged(indexGroup, indexChild) }
                    }
                }
            } else {
                if (removeEntriesFromLocal(documentId)) {
                    addEntryFromLocal(documentId, diaryEntry)
                }
            }
        }
    }

    /**
     * Chooses between the no-content dialog and its removal based on whether any entry is held.
     */
    fun checkIsNoContentLoaded() {
        if (diaryMap.size == 0) {
            listener?.let { listener -> listener.showNoContentDialog() }
        } else {
            listener?.let { listener -> listener.removeNoContentDialog() }
        }
    }

    /**
     * Resets every collection, the id counter, the paging flag and both load flags, so images and
     * tags can be fetched again, then sends the listener one full refresh.
     */
    fun clearEntries() {
        diaryId = 0
        moreDataToLoad = false
        imagesLoadedFromLocalDb = false
        tagsLoadedFromLocalDb = false

        map.clear()
        dates.clear()
        datesHeader.clear()
        diaryMap.clear()
        diaryChildId.clear()
        imageList.clear()
        localTags.clear()
        listener?.let { listener -> listener.notifyDatasetChanged() }
    }

    override fun getChildCount(groupPosition: Int): Int {
        val daybook = map[dates[groupPosition]]!!
        return daybook.size
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        val day = dates[groupPosition]
        val dayTimeKey = map[day]!!
        // Row ids come from diaryChildId rather than positions, so they stay the same when rows
        // shift.
        return diaryChildId[dayTimeKey[childPosition].key]!!
    }

    override fun getGroupCount(): Int {
        return dates.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return dates[groupPosition]
    }

    /**
     * Expects the day's list sorted by time descending; the key does not take part in the
     * comparison.
     */
    fun getIndexChild(key: String, day: Long, timeOfDiary: Long): Int {
        val sortDescendingOrder = Comparator<TimeKey> { obj1, obj2 ->
            obj2.time.compareTo(obj1.time)
        }
        val daybook = map[day]
        return Collections.binarySearch(daybook, TimeKey(timeOfDiary, key), sortDescendingOrder)
    }

    fun getIndexGroup(day: Long): Int {
        return Collections.binarySearch(dates, day, Collections.reverseOrder())
    }

    override fun getListOfTags(): ArrayList<String> {
        return tagsEngine.getAllTagNames()
    }

    /**
     * Marks that more pages exist, which tightens the insertion limits in addEntryWithAutoSorting,
     * and refreshes the no-content state.
     */
    fun hasMoreDataToLoad() {
        moreDataToLoad = true
        listener?.let { listener -> listener.hasMoreData() }
        checkIsNoContentLoaded()
    }

    /**
     * Asks the image store only if it has not answered yet; the reply arrives through
     * allImagesInLocalDb or noImagesInLocalDb.
     */
    protected fun loadLocalImages() {
        if (!imagesLoadedFromLocalDb) {
            processHomeImageLocalDatabase.getAllImages()
        }
    }

    override fun noImagesInLocalDb() {
        imagesLoadedFromLocalDb = true
    }

    fun noMoreDataToLoad() {
        moreDataToLoad = false
        listener?.let { listener -> listener.noMoreData() }
        checkIsNoContentLoaded()
    }

    /**
     * Resolves the position through day and key to the entry and skips binding if the entry is
     * absent; context!! requires setContext to have run first.
     */
    override fun onBindChildViewHolder(
        holder: ChildViewHolder,
        groupPosition: Int,
        childPosition: Int,
        viewType: Int
    ) {
        val day = dates[groupPosition]
        val dayTimeKey = map[day]!!
        val key = dayTimeKey[childPosition].key
        val diaryEntry = diaryMap[key]
        diaryEntry?.let {
            childView.bind(
                context!!,
                it,
                key,
                holder,
                imageList,
                localTags,
                imageSize.width,
                imageSize.height,
                tagsEngine
            )
        }
    }

    override fun onBindGroupViewHolder(holder: HeaderViewHolder, groupPosition: Int, viewType: Int) {
        // Headers are looked up by day, so a day missing from datesHeader leaves the holder
        // unchanged.
        val dateLabel = datesHeader[dates[groupPosition]]
        dateLabel?.let {
            holder.day = dateLabel.day
            holder.setDayOfWeek(dateLabel.year, dateLabel.weakDay, dateLabel.isToday, false)
            holder.month = dateLabel.month
        }
    }

    /**
     * Checks positions against the current lists and ignores any exception, so a tap on a stale
     * position does nothing. The opened document gets its images and tags, or empty lists when
     * none are loaded.
     */
    override fun onClickListener(groupPosition: Int, childPosition: Int) {
        try {
            if (groupPosition < dates.size) {
                if (childPosition < map[dates[groupPosition]]?.size!!) {
                    var key: String? = null
                    val test = map[dates[groupPosition]]
                    test?.let { list ->
                        val item = list[childPosition]
                        item?.let { timeKey ->
                            key = timeKey.key
                        }
                    }
                    key?.let { keyS ->
                        listener?.let { listenerS ->
                            val diaryEntry = diaryMap[keyS]!!
                            listenerS.onOpenDocument(
                                keyS, diaryEntry, imageList[keyS] ?: ArrayList(),
                                localTags[keyS] ?: ArrayList()
                            )
                        }
                    }
                }
            }
        } catch (Ex: Exception) {
        }
    }

    override fun onDestroy() {
        clearEntries()
    }

    /**
     * Returns true only when the document was found in its day and removed. Removing a day's only
     * entry drops the whole group and reports a group removal; otherwise only the child is removed
     * and reported.
     */
    override fun removeEntriesFromLocal(documentId: String): Boolean {
        if (diaryMap.containsKey(documentId)) {
            val dateParser = DateParser.getInstance()
            val date = dateParser.parse(diaryMap[documentId]!!.dt!!)
            val uniqueDay = uniqueDate.getValue(date)
            val entryTime = uniqueDate.getTimeInSeconds(date)

            val indexGroup = getIndexGroup(uniqueDay)
            if (indexGroup >= 0) {
                val indexChild = map[uniqueDay]?.indexOfFirst { it.key == documentId } ?: -1
                if (indexChild >= 0) {
                    diaryMap.remove(documentId)
                    removeValue(documentId)
                    val dayList = map[uniqueDay]
                    dayList?.let { dayList ->
                        if (dayList.size == 1) {
                            map.remove(uniqueDay)
                            dates.remove(uniqueDay)
                            listener?.let { listener -> listener.notifyAdapterGroupItemRemoved(indexGroup) }
                        } else {
                            dayList.removeAt(indexChild)
                            map.put(uniqueDay, dayList)
                            removeValue(documentId)
                            listener?.let { listener ->
                                listener.notifyAdapterChildRemoved(indexGroup, indexChild)
                            }
                        }
                        return true
                    }
                }
            }
        }
        return false
    }

    fun removeValue(key: String) {
        if (diaryChildId.containsKey(key)) {
            diaryChildId.remove(key)
        }
    }

    /**
     * Must be called before child rows are bound; it also hands the context to imageSize.
     */
    override fun setContext(context: Context) {
        this.context = context
        imageSize.setContext(context)
    }

    override fun setOnListener(listener: HomeEntriesProcess.HomeEntriesListener) {
        this.listener = listener
    }

    /**
     * Registers both store listeners before requesting data, so replies have somewhere to land;
     * tag replies set localTags and the tag load flag.
     */
    init {
        processHomeImageLocalDatabase.setOnListener(this)

        processTagsUploadLocalDatabase.setOnListener(object : ProcessTagsUploadLocalDatabase.TagListener {
            override fun allTagsInLocalDb(list: HashMap<String, ArrayList<SelectableItem>>) {
                tagsLoadedFromLocalDb = true
                localTags = list
            }

            override fun noTagsInLocalDb() {
                tagsLoadedFromLocalDb = true
            }
        })
        loadLocalImages()

        if (!tagsLoadedFromLocalDb) processTagsUploadLocalDatabase.getAllTags()
    }
}
