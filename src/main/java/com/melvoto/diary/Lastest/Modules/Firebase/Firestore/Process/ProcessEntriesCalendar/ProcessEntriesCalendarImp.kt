/*
 * Keeps the diary entries of the calendar day on screen and drives a RecyclerView list of them.
 * getEntries picks the day, then either pages entries in through GetEntriesApi or reuses what is
 * already held. Fetched documents come back through entries(), which fills diaryMap (id to entry)
 * and map (day key to TimeKey children), and records for each day whether another page exists and
 * which snapshot to resume from. The adapter methods read only the day in uniqueDayStart, with
 * children from position 1 and a load more footer after them. Local edits go through
 * addEntriesFromLocal, removeEntriesFromLocal and changeCurrentyEntriesFromLocal, which place
 * children by getIndexChild's binary search and so rely on a newest-first order.
 */
package com.melvoto.diary.Lastest.Modules.Firebase.Firestore.Process.ProcessEntriesCalendar

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import app.config.RemoteConfig
import dateformat.DateParser
import app.diary.DiaryEntry
import app.diary.SelectableItem
import app.diary.TimeKey
import app.image.ImageSize
import app.time.TimeConverter
import datastore.query.EntriesQuery
import datetime.DateTimeChecker
import pagebinding.PageBinder

import com.melvoto.diary.Lastest.Modules.Firebase.Firestore.Process.GetEntries.GetEntriesApi
import com.melvoto.diary.Lastest.Modules.FetchTimeCache
import com.melvoto.diary.Lastest.Modules.ScopeOwner
import com.melvoto.diary.Lastest.Modules.TagsEngine
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.ImageRoom
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.ProcessHomeImageLocalDatabase
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.ProcessTagsUploadLocalDatabase
import com.melvoto.diary.Lastest.UI.ViewHolder.ChildViewHolder
import com.melvoto.diary.Lastest.UI.ViewHolder.HeaderViewHolder
import com.melvoto.diary.Lastest.DateLabel

import com.google.firebase.firestore.DocumentSnapshot

import java.util.Calendar
import java.util.Collections
import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Listens for fetched pages and for local images itself. Every outward call goes to the listener
 * given to setOnListener, and is skipped while none is set.
 */
internal class ProcessEntriesCalendarImp(
    private val validatetimeDifference: DateTimeChecker,
    private val remoteConfigFirebase: RemoteConfig,
    private val uniqueDate: TimeConverter,
    val entries: GetEntriesApi,
    val imageSize: ImageSize,
    val processHomeImageLocalDatabase: ProcessHomeImageLocalDatabase,
    val processTagsUploadLocalDatabase: ProcessTagsUploadLocalDatabase,
    val tagsEngine: TagsEngine,
    val getQuery: EntriesQuery,
    private val childView: PageBinder
) : ScopeOwner(), CalendarEntriesProcess, GetEntriesApi.GetEntriesListener, ProcessHomeImageLocalDatabase.ImageListener {

    private val TAG = ProcessEntriesCalendarImp::class.simpleName

    /**
     * Built from the selected date in getEntries and bound into the header holder when present.
     */
    var datesHeader: DateLabel? = null

    var listener: CalendarEntriesProcess.CalendarEntriesListener? = null

    //  Number of items that will be fetched from the server
    val limit = remoteConfigFirebase.noOfEntriesFetchCalendar()

    /**
     * Entries by document id, shared by all days, so a child's key from map is looked up here.
     */
    var diaryMap = HashMap<String, DiaryEntry>()

    /**
     * A day is removed from this map when its last child goes, and getEntries then fetches that
     * day again.
     */
    var map = HashMap<Long, ArrayList<TimeKey>>() // children
    /**
     * Per day: true when the last page came back full, which adds a footer row and allows another
     * fetch.
     */
    var diaryEntriesMoreItemsToLoad = HashMap<Long, Boolean>()
    /**
     * Per day: the snapshot that entries received with a full page, used as the cursor for the
     * next page.
     */
    var lastVisibleDiaryEntry = HashMap<Long, DocumentSnapshot>()
    /**
     * Days whose fetch has been answered, even with an empty page or a failure;
     * addEntriesFromLocal only starts a new day list for these.
     */
    var isEntryLoaded = HashMap<Long, Boolean>()

    var tagsLoadedFromLocalDb: Boolean = false

    var imagesLoadedFromLocalDb: Boolean = false

    var startDate: Date = Date()

    var endDate: Date = Date()

    /**
     * Key of the day on screen, from uniqueDate.getValue; every adapter method reads map through
     * it.
     */
    var uniqueDayStart: Long = 0

    /**
     * Images per document id, replaced wholesale by allImagesInLocalDb; it stays empty until that
     * callback arrives.
     */
    var imageList = HashMap<String, ArrayList<ImageRoom>>()

    /**
     * Tags per document id, replaced by the tag listener set in init.
     */
    var localTags = HashMap<String, ArrayList<SelectableItem>>()

    //  get context to call the layouts
    var activityContext: Context? = null
    /**
     * Needs to run before rows are bound, since onBindViewHolder uses activityContext!!. It also
     * starts the local image and tag loads, whose answers arrive in the listeners registered in
     * init.
     */
    override fun setContext(context: Context) {
        this.activityContext = context
        imageSize.setContext(context)
        processHomeImageLocalDatabase.getAllImages()
        processTagsUploadLocalDatabase.getAllTags()
    }

    /**
     * Registers this object for fetched pages and images, and an inline listener for tags, so the
     * results of setContext and getDateFromDb land here.
     */
    init {
        entries.setOnListener(this)
        processHomeImageLocalDatabase.setOnListener(this)
        processTagsUploadLocalDatabase.setOnListener(
            object : ProcessTagsUploadLocalDatabase.TagListener {
                override fun allTagsInLocalDb(list: HashMap<String, ArrayList<SelectableItem>>) {
                    tagsLoadedFromLocalDb = true
                    localTags = list
                }

                override fun noTagsInLocalDb() {
                    tagsLoadedFromLocalDb = true
                }
            }
        )
    }

    private fun updateLastServerFetchTime(
        uniqueDay: Long,
        isFromDb: Boolean
    ) {
        // Only server results stamp the time, so a page read from cache does not extend the window
        // in which getDateFromDb keeps using the cache.
        if (!isFromDb) {
            FetchTimeCache.setLastFetchTimeCalendarEntries(uniqueDay.toString())
        }
    }

    /**
     * Appends rather than inserts, so a day's children keep the order the documents arrive in;
     * getIndexChild's binary search expects that order to be newest first.
     */
    fun addEntry(
        id: String,
        diaryEntry: DiaryEntry,
        date: Date
    ) {
        val uniqueDay = uniqueDate.getValue(date)
        val uniqueTime = uniqueDate.getTimeInSeconds(date)
        this.diaryMap[id] = diaryEntry
        var collection: ArrayList<TimeKey>
        var child: TimeKey
        if (this.map.containsKey(uniqueDay)) {
            collection = this.map[uniqueDay]!!
            child = TimeKey(uniqueTime, id)
        } else {
            collection = ArrayList()
            child = TimeKey(uniqueTime, id)
        }
        collection.add(child)
        this.map[uniqueDay] = collection
        this.listener?.notifyItemAdded()
    }

    /**
     * Runs on the main dispatcher inside scope; documentSnapshot is the cursor for a next page, or
     * null for the first one.
     */
    fun getDateFromDb(documentSnapshot: DocumentSnapshot?) = scope.launch(Dispatchers.Main) {
        val startDateTemp = DateParser.getInstance().format(startDate).toLong()
        val endDateTemp = DateParser.getInstance().format(endDate).toLong()

        // Keyed by uniqueDayStart as a string, the same key updateLastServerFetchTime writes.
        val lastFetchTimeTemp = FetchTimeCache.getLastCalendarEntriesTime(uniqueDayStart.toString())
        var isFromDb: Boolean = false
        // The cache is forced only for a first page whose day has a stored fetch time for which
        // isTimeAfterSpectiedSeconds returns false under timeoutServerCalendarEntriesSec. A next
        // page, or a day with no stored time, is not forced to the cache.
        if (lastFetchTimeTemp != null) {
                if (!validatetimeDifference.isTimeAfterSpectiedSeconds(
                        lastFetchTimeTemp,
                        remoteConfigFirebase.timeoutServerCalendarEntriesSec()
                    )
                ) {
                    isFromDb = (documentSnapshot == null)
                }
        }

        this@ProcessEntriesCalendarImp.entries.getEntries(
            getQuery.getAllEntriesCalendar(startDateTemp, endDateTemp),
            limit,
            documentSnapshot,
            true,
            isHomaPage = false,
            forceFromDefault = false,
            forceFromCache = isFromDb
        )
    }

    override fun getEntries(date: Date, nextDate: Date) {
        this.startDate = date
        this.endDate = nextDate

        uniqueDayStart = uniqueDate.getValue(date)
        datesHeader = DateLabel(
            date
        )

        // A day already in map is served from memory: its count is reported and the list refreshed
        // without a query.
        if (!map.containsKey(uniqueDayStart)) {
            getDateFromDb(null)
        } else {
            getNoOfResults()
            listener?.notifyItemAdded()
        }
    }

    override fun fetchingFromCache() {
    }

    override fun takingTooMuchTimeToLoad() {
    }

    /**
     * this will search the index of the child in the arraylist
     */
    fun getIndexChild(
        key: String,
        day: Long,
        timeOfDiary: Long
    ): Int {
        // children are sorted by time, newest first
        val comparator = Comparator<TimeKey> { a, b -> b.time.compareTo(a.time) }
        // The comparator looks only at time, so entries of the same second are then checked by
        // key. A miss returns minus the insertion point minus one.
        val list = map[day]
        val probe = TimeKey(
            timeOfDiary,
            key
        )
        val index = Collections.binarySearch(
            list,
            probe,
            comparator
        )
        // A hit with the same key is returned as is. A hit on another entry of the same second
        // falls back to a scan by key; if that finds nothing, the hit is encoded as an insertion
        // point, so hit 2 gives -3. Example of a plain miss: times 300, 200, 100 with probe 150
        // give -3, meaning insert at 2.
        if (index < 0 || list!![index].key == key) {
            return index
        }
        val keyIndex = list.indexOfFirst { it.key == key }
        return if (keyIndex >= 0) keyIndex else -index - 1
    }

    /**
     * Positions up to the child count give 2, and anything after gives 1, the footer; with 5
     * children, position 6 is the footer.
     */
    override fun getItemViewType(position: Int): Int {
        val footer: Int
        // positions past the last entry show the load more footer
        if (position > map[uniqueDayStart]!!.size) {
            footer = 1
        } else {
            footer = 2
        }
        return footer
    }

    override fun getItemCount(): Int {
        // if the calendar is still empty then no need to show anything
        if (map.containsKey(uniqueDayStart)) {
            // Example: 5 children with more to load give 7 rows, namely position 0, children 1 to
            // 5 and footer 6; with no more to load, 6 rows. A day not in map gives 0 rows.
            if (diaryEntriesMoreItemsToLoad.containsKey(uniqueDayStart)) {
                val shouldAddHeader = diaryEntriesMoreItemsToLoad[uniqueDayStart]!!
                if (shouldAddHeader) {
                    return (map[uniqueDayStart]!!.size + 2)
                }
            }
            return map[uniqueDayStart]!!.size + 1
        }
        return 0
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Type 1, the footer, needs no binding; any type other than 0 and 1 is bound as a child at
        // position minus one.
        when (holder.itemViewType) {
            0 -> {
                val headerView = holder as HeaderViewHolder
                val datesHeader = this.datesHeader
                if (datesHeader != null) {
                    headerView.setDay(datesHeader.day)
                    headerView.setDayOfWeek(
                        datesHeader.year,
                        datesHeader.weakDay,
                        datesHeader.isToday,
                        false
                    )
                    headerView.setMonth(datesHeader.month)
                }
            }
            1 -> {
            }
            else -> {
                val childView = holder as ChildViewHolder
                // remove 1 because of the header view
                val key = map[uniqueDayStart]!![position - 1].key
                // A key with no entry in diaryMap leaves the row unbound.
                val diaryEntry = diaryMap[key]
                if (diaryEntry != null) {
                    /**
                     * bind the chilhood view
                     * this will load all images in the view
                     */
                    this@ProcessEntriesCalendarImp.childView.bind(
                        activityContext!!,
                        diaryEntry,
                        key,
                        childView,
                        this.imageList,
                        this.localTags,
                        imageSize.width,
                        imageSize.height,
                        tagsEngine
                    )
                }
            }
        }
    }

    /**
     * Reports the count and the more flag only when both are known for the shown day, otherwise 0
     * and false, as while a first page is still loading.
     */
    fun getNoOfResults() {
        if (map.containsKey(uniqueDayStart) && diaryEntriesMoreItemsToLoad[uniqueDayStart] != null) {
            listener?.noOfItemsFound(
                map[uniqueDayStart]!!.size,
                diaryEntriesMoreItemsToLoad[uniqueDayStart]!!
            )
        } else {
            listener?.noOfItemsFound(0, false)
        }
    }

    override fun onClickItem(position: Int) {
        // A position past the children is the footer. The flag is cleared first, so getItemCount
        // drops the footer before the next page is requested from the stored cursor.
        if (position > map[uniqueDayStart]!!.size) {
            diaryEntriesMoreItemsToLoad[uniqueDayStart] = false
            val lastVisibleEntry = this.lastVisibleDiaryEntry[uniqueDayStart]
            /**
             * loading more
             * we will call the fun to load saved entries
             */
            this.listener?.loadMore()
            getDateFromDb(documentSnapshot = lastVisibleEntry)
        } else {
            // we need to remove one because we use the 1st in layout
            val currentPosition = position - 1

            // position > 0 keeps position 0 from opening anything; the image and tag lists fall
            // back to empty ones.
            if ((currentPosition < map[uniqueDayStart]!!.size) && (position > 0)) {
                val diaryDocIdmap = map[uniqueDayStart]!![currentPosition].key
                listener?.openDocument(
                    diaryDocIdmap,
                    this.diaryMap[diaryDocIdmap]!!,
                    this.imageList[diaryDocIdmap] ?: ArrayList(),
                    this.localTags[diaryDocIdmap] ?: ArrayList()
                )
            }
        }
    }

    override fun onDestroy() {
        entries.onDestroy()
    }

    /**
     * remove entry from current list of deiary entries
     * this wil only work if the entry has already been loaded
     */
    override fun removeEntriesFromLocal(documentId: String): Boolean {
        // Returns false when the id is not held, its day is not in map, or it can't be found
        // there; returns true once it is gone from both maps.
        if (diaryMap.containsKey(documentId)) {
            val diaparser = DateParser.getInstance().parse(
                diaryMap[documentId]!!.dt!!
            )
            val uniqueDayCurrent = uniqueDate.getValue(diaparser)
            val uniqueTimeCurrent = uniqueDate.getTimeInSeconds(diaparser)
            if (map.containsKey(uniqueDayCurrent)) {
                val indexCurrent = getIndexChild(documentId, uniqueDayCurrent, uniqueTimeCurrent)
                if (indexCurrent < 0) {
                    return false
                }

                // Removing the whole day key, instead of leaving an empty list, makes getItemCount
                // return 0 and lets getEntries fetch the day again.
                var noTimeKey: Boolean = false
                // need to check if its the last one to remove
                if (map[uniqueDayCurrent]!!.size == 1) {
                    // this needs to be removed ffs
                    map.remove(uniqueDayCurrent)
                    noTimeKey = true
                } else {
                    // remove child
                    map[uniqueDayCurrent]!!.removeAt(indexCurrent)
                }

                // need to remove
                diaryMap.remove(documentId)

                // Only the shown day is refreshed. If it was emptied, it is fetched again when
                // more pages were flagged, and otherwise reported as empty.
                if (uniqueDayCurrent == uniqueDayStart) {
                    listener?.notifyItemAdded()
                    if (noTimeKey) {
                        // need to check if we hit the last one and that there are more items to load
                        if (diaryEntriesMoreItemsToLoad[uniqueDayStart]!!) {
                            // need to load more
                            getEntries(this.startDate, this.endDate)
                        } else {
                            // no more items to load
                            listener?.noItemsFound()
                        }
                    }
                }
                return true
            }
        }
        return false
    }

    override fun changeCurrentyEntriesFromLocal(
        documentId: String,
        diaryEntry: DiaryEntry
    ) {
        // With the same date, the entry is swapped in place so its row keeps its position. With a
        // changed date, it is removed and added again, which moves it to its new day and sorted
        // place; if the removal fails, nothing is added.
        if (diaryMap.containsKey(documentId)) {
            // check if the time has changed
            if (diaryMap[documentId]!!.dt == diaryEntry.dt) {
                // let our parser take the diary date and parse it
                val diaparserUpdate = DateParser.getInstance().parse(diaryEntry.dt!!)

                val uniqueDayUpdate = uniqueDate.getValue(diaparserUpdate)
                val uniqueTimeUpdate = uniqueDate.getTimeInSeconds(diaparserUpdate)

                // The index serves only as a presence check: when the entry is not found, the
                // update is dropped.
                val indexUpdate = getIndexChild(documentId, uniqueDayUpdate, uniqueTimeUpdate)
                if (indexUpdate < 0) {
                    return
                }

                this.diaryMap[documentId] = diaryEntry
                listener?.notifyItemAdded()
            } else {
                val removedSuccessfully = removeEntriesFromLocal(documentId)
                if (removedSuccessfully) {
                    addEntriesFromLocal(documentId, diaryEntry)
                }
            }
        }
    }

    override fun setOnListener(listener: CalendarEntriesProcess.CalendarEntriesListener) {
        this.listener = listener
    }

    override fun addEntriesFromLocal(
        documentId: String,
        diaryEntry: DiaryEntry
    ) {
        // parse date
        val date = DateParser.getInstance().parse(diaryEntry.dt!!)
        // Reported on every call, even for an entry already held; Calendar.MONTH counts from 0.
        val cal = Calendar.getInstance()
        cal.time = date
        listener?.addCalendarDay(cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.MONTH), cal.get(Calendar.YEAR))

        // check if the diary is already in the diary map
        if (!diaryMap.containsKey(documentId)) {
            val uniqueDay = uniqueDate.getValue(date)
            val uniqueTime = uniqueDate.getTimeInSeconds(date)

            // need to check if hte date exist in hte map
            // this will allow us to update on the fly without going to the database
            if (this.map.containsKey(uniqueDay)) {
                val indexChild = getIndexChild(documentId, uniqueDay, uniqueTime)

                var collection = this.map.get(uniqueDay)!!
                var newItemIndex = indexChild
                // A miss is decoded to its insertion point, so -3 becomes 2.
                if (newItemIndex < 0) {
                    newItemIndex = (indexChild * -1) - 1
                }
                // check if the item should be added next to the load more button
                // then dont add it
                if (newItemIndex == collection.size) {
                    // An entry that would sort after every loaded child while more pages remain is
                    // left out, so the loaded children stay one newest-first run ahead of the
                    // footer.
                    if (this.diaryEntriesMoreItemsToLoad[uniqueDay] == true) {
                        return
                    }
                }
                collection.add(newItemIndex, TimeKey(uniqueTime, documentId))
                this.map[uniqueDay] = collection
                this.diaryMap[documentId] = diaryEntry

                // only refresh when the entry belongs to the day on screen
                if (uniqueDay == uniqueDayStart) {
                    listener?.notifyItemAdded()
                }
            } else {
                // A day not in map gets a new list only when its fetch has been answered, and that
                // list has no more pages. A day never fetched stores nothing here and is picked up
                // by its first fetch.
                if (isEntryLoaded.containsKey(uniqueDay)) {
                    this.diaryEntriesMoreItemsToLoad[uniqueDay] = false
                    var collection: ArrayList<TimeKey> = ArrayList()
                    collection.add(TimeKey(uniqueTime, documentId))
                    this.map[uniqueDay] = collection
                    this.diaryMap[documentId] = diaryEntry
                    // only refresh when the entry belongs to the day on screen
                    if (uniqueDay == uniqueDayStart) {
                        listener?.notifyItemAdded()
                    }
                }
            }
        }
        getNoOfResults()
    }

    override fun entries(
        map: List<DocumentSnapshot>,
        documentSnapshot: DocumentSnapshot
    ) {
        // Whether the page came from cache is read from the snapshot passed as the cursor.
        val isFromDb: Boolean = documentSnapshot.metadata.isFromCache
        var firstUniqueDay: Long = 0
        for (document in map) {
            val entry = document.toObject(DiaryEntry::class.java)
            if (entry != null) {
                entry.checkImage()
                entry.checkHtml(
                    remoteConfigFirebase.isRichEditor()
                )

                // let our parser take the diary date and parse it
                val diaparser = DateParser.getInstance().parse(entry.dt!!)
                // All page bookkeeping is keyed by the day of the first entry; an empty page
                // leaves it at 0, so the flags are stored under key 0.
                if (firstUniqueDay == 0L) {
                    firstUniqueDay = uniqueDate.getValue(diaparser)
                }

                if (diaparser != null) {
                    val key = document.id
                    addEntry(key, entry, diaparser)
                }
            }
        }

        // A page exactly limit long is treated as possibly having more, so its cursor is kept and
        // the footer shown. With a limit of 10, a page of 10 keeps the footer and a page of 9
        // drops it.
        if (map.size == limit.toInt()) {
            this.lastVisibleDiaryEntry[firstUniqueDay] = documentSnapshot
            this.diaryEntriesMoreItemsToLoad[firstUniqueDay] = true
            listener?.notifyItemAdded()
        } else {
            this.diaryEntriesMoreItemsToLoad[firstUniqueDay] = false
        }

        this.isEntryLoaded[firstUniqueDay] = true

        updateLastServerFetchTime(
            firstUniqueDay,
            isFromDb = isFromDb
        )

        getNoOfResults()
    }

    override fun failed() {
        listener?.notifyItemAdded()
        // The shown day is marked answered only when nothing is held for it, so local adds can
        // start its list, and it is reported empty.
        if (!map.containsKey(uniqueDayStart)) {
            this.isEntryLoaded[uniqueDayStart] = true
            listener?.noItemsFound()
        }
        // isFromDb true keeps a failed fetch from stamping the fetch time.
        updateLastServerFetchTime(uniqueDayStart, isFromDb = true)
        getNoOfResults()
    }

    override fun allImagesInLocalDb(list: HashMap<String, ArrayList<ImageRoom>>) {
        // Replaces the map used for later binds and for openDocument; rows bound earlier got the
        // previous map.
        this.imageList = list
        this.imagesLoadedFromLocalDb = true
    }

    override fun noImagesInLocalDb() {
        // Marks the image load as finished even though imageList stays as it was.
        this.imagesLoadedFromLocalDb = true
    }
}
