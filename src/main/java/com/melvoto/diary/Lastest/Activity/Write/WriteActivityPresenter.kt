/*
 * Runs the diary write and edit screen: it holds the entry being edited (date, title, plain and
 * HTML text, images, tags), pushes display changes to WriteActivityView, and turns user edits into
 * create or update payloads. Loading starts with getDocument. Its result comes back through
 * document(), which fills the fields and then asks the image and tag local stores for their cached
 * rows, which arrive through listener callbacks. Each edit sets two flags: changesMadeIn* feed the
 * unsaved-changes check, and updateMadeIn* decide which fields an update sends and are cleared
 * once an update is built. Saving writes pending local images and tags to local databases, and
 * onDestroy schedules background work for them unless the page was discarded.
 */
package com.melvoto.diary.Lastest.Activity.Write

import android.app.Activity
import android.graphics.Typeface
import android.net.Uri
import android.speech.SpeechRecognizer
import app.config.RemoteConfig as RemoteConfigFirebase
import dateformat.DateFormatter2
import dateformat.DateParser
import app.datetime.DateTimeSource
import app.deletion.EntryDeleter
import app.diary.CloudImage
import app.diary.DiaryEntry
import app.diary.DiaryEntryParcel
import app.diary.DiaryEntryPayload
import app.diary.LocalImage
import app.diary.SavedSelectableItem
import app.diary.SelectableItem
import app.diary.TagItem
import app.diary.TextItem
import app.firestore.EntryUpdater
import app.firestore2.DiaryCreator
import app.result.ResultSender
import app.settings.SubscriptionHoldState
import app.validation.InputValidator
import analytics.PageEventLogger
import com.melvoto.diary.R
import com.melvoto.diary.Lastest.Modules.FetchTimeCache
import com.melvoto.diary.Lastest.Modules.FileFromUri
import com.melvoto.diary.Lastest.Modules.ImageFileManager as PhotoUri
import com.melvoto.diary.Lastest.Modules.TagsEngine
import com.melvoto.diary.Lastest.Modules.Image.Compressor.ImageCompressor
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.CacheCalendarDays.CalendarDaysRoom
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.CacheCalendarDays.ProcessCalendarDaysDatabase
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.CacheDaybook.ProcessDaybookEntryDatabase
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.GetDatabaseSharedPreference
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.ProcessWriteImageLocalDatabase as ImageDao
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.ImageRoom
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.ProcessWriteTagsLocalDatabase
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.TagsRoom
import com.melvoto.diary.Lastest.Modules.Permission.PermissionChecker
import com.melvoto.diary.Lastest.Modules.SpeachToText.SpeechToTextController
import com.melvoto.diary.Model.Firebase.RemoteConfig
import com.melvoto.diary.Model.Others.FontPreferences
import com.melvoto.diary.Model.Others.PermissionRequester
import com.google.firebase.crashlytics.FirebaseCrashlytics
import document.fetch.DocumentPresenter
import fileutil.UriFileUtil
import rating.TwoStageRate
import diary.entry.mapping.DiaryEntryMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import upload.work.WorkScheduler
import java.io.File
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Contains all the logic required to interact with Data and View of the write screen.
 */
class WriteActivityPresenter(
    val view: WriteActivityView,
    private val twoStageRate: TwoStageRate,
    // module reference to create new diary entry
    private val createNewEntry: DiaryCreator,
    // module reference to update diary entry
    private val updateEntry: EntryUpdater,
    // module reference to delete diary entry
    private val deleteDiaryEntry: EntryDeleter,
    // module reference to format date and time of the entry
    private val dateTimeFirestore: DateTimeSource,
    // module reference to get diary entry document
    private val getDiaryEntryDocument: DocumentPresenter,
    // module reference to add diary entry in to local calendar database
    private val processCalendarDatabase: ProcessCalendarDaysDatabase,
    // module reference to request external storage permission
    private val externalStoragePermission: PermissionChecker,
    // module reference to compress image
    private val imageCompressor: ImageCompressor,
    // module reference to add image in to local database
    private val processImageLocalDatabase: ImageDao,
    // module reference to schedule pending image and tag updates
    private val workManagerScheduler: WorkScheduler,
    // module reference to access cached tags
    val tagsEngine: TagsEngine,
    // module reference to convert diary entry to parcable
    private val convertDiaryEntryToParcableDiary: DiaryEntryMapper,
    private val setEntryEditActivityResult: ResultSender,
    // this is device local database to save the day book diary
    private val processDaybookAppDatabase: ProcessDaybookEntryDatabase,
    // this variable contains preference for font size and typeface
    private val font: FontPreferences,
    // remote config
    private val remoteConfig: RemoteConfig,
    private val getDatabaseSharedPreference: GetDatabaseSharedPreference,
    private val speachToTextModule: SpeechToTextController,
    private val processCacheTagsLocalDatabase: ProcessWriteTagsLocalDatabase,
    private val regexValidate: InputValidator,
    private val remoteConfigFirebase: RemoteConfigFirebase,
    private val firebaseAnalyticsHelper: PageEventLogger,
) : ImageDao.Listener,
        DocumentPresenter.DocumentListener,
        SpeechToTextController.SpeechToTextListener,
        ProcessWriteTagsLocalDatabase.NotInListListener {
    private val TAG: String? = WriteActivityPresenter::class.simpleName
    // Null until createNewDocumentId or getDocument assigns it; while it is null, createNewEntry
    // and editDocument do nothing, and the local image and tag steps are skipped.
    var documentId: String? = null
    // Display date of the entry: set to now in init, replaced by the parsed entry date in
    // document(), and changed by setDate, setTime and getDateTime(i, i2, i3).
    lateinit var date: Date
    var titleString: String? = null
    var data: String? = null
    var htmlData: String? = null
    // Points to the same Date as date after init; date is later reassigned rather than mutated, so
    // this keeps the opening time and is used only as the creation date in createNewEntry.
    var created_dt: Date = Date()
    // Mixed element types: the entry's processed cloud images, ImageRoom rows from the local
    // database, and LocalImage items from compression; checkToUpdateImage swaps each LocalImage
    // for an ImageRoom in place.
    var imageList = ArrayList<Any>()
    // Removed images: editDocument sends the ids of CloudImage elements for deletion, and
    // checkToUpdateImage deletes ImageRoom rows locally and then clears the list.
    var imageRemovedList = ArrayList<Any>()
    // Every tag offered in the selector; filterTagsList is the filtered copy handed to the
    // selector adapter, rebuilt by getTagListSelector and getTagsFilter.
    var tagsList = ArrayList<Any>()
    var filterTagsList = ArrayList<Any>()
    // Tags currently on the entry, keyed by text; the TagItem values here make up the full tag
    // list sent with each update.
    var diaryTags = HashMap<String, Any>()
    // Names already placed in tagsList through allTagsList; the local-tags callback uses it to
    // skip names that are already shown.
    val hashMapOfTagName: HashMap<String, Boolean> = HashMap()
    // Names of the selected tags; it goes into the result parcel and is used by addOtherCloudTags
    // to leave out tags that are already selected.
    var tagsSelectedList = ArrayList<String>()
    // Tag additions and removals since the last save, keyed by text; checkToUpdateTags clears both
    // after writing them locally.
    var tagsAdded = HashMap<String, Any>()
    var tagsRemoved = HashMap<String, Any>()
    var template: String? = null
    // Tell the next update payload which fields changed; editDocument resets them after building
    // an update, whether or not the update succeeds.
    var updateMadeInDate = false
    var updateMadeInTitle = false
    var updateMadeInData = false

    // unsaved changes
    var changesMadeInDate: Boolean = false
    // With changesMadeInDate these feed isAnyChangesMade; document() resets the date, title and
    // data flags but not changesMadeInImage.
    var changesMadeInTitle: Boolean = false
    var changesMadeInData: Boolean = false
    var changesMadeInImage: Boolean = false
    private var cloudTagsAdded: Boolean = false

    // Holds the most recently launched compression coroutine so onDestroy can cancel it.
    private var compressImageJob: Job? = null
    // The defaults here are replaced in init by remote config values.
    private var maximumWordTitle: Int = 100
    private var maximumWord: Int = 8000
    // Keeps the configured limit so document() can restore maximumWord after an earlier long entry
    // raised it.
    private var maximumWordIntital: Int = 8000
    // Length above which the character counter appears; init sets it to 95% of maximumWord, so a
    // limit of 8000 gives 7600.
    private var showCharacterCounter: Int = 7600
    // Read once in init; selects the premium image upload limit and is passed to nothing else.
    private var premium = false
    // Set only by deleteThisPage; when true, onDestroy schedules no background work.
    private var discard: Boolean = false
    private var delete: Boolean = false
    // Set when rows are written to the local tag or image database; onDestroy uses them to
    // schedule upload work.
    var hasTagsPendingUpdates: Boolean = false
    var hasImagePendingUpdates: Boolean = false

    var richEditorActivated: Boolean = false

    // Sets the default dates, registers this presenter and anonymous listeners with the modules,
    // and loads limits and premium state, so callbacks can arrive as soon as construction ends.
    init {
        // set default date to creation and updation
        date = Date()
        created_dt = date

        // bind this presenter to document presenter
        getDiaryEntryDocument.setOnListener(this)

        // set listener for EXTERNAL STORAGE PERMISSION module
        externalStoragePermission.setOnListener(
            object : PermissionChecker.ExternalStoragePermissionListener {
                override fun permissionDenied() {
                }

                // Counts one rating event, then opens the image picker capped at the free or
                // premium upload count from remote config.
                override fun permissionGranted() {
                    incrementAppRating()
                    var validImageCount: Int = remoteConfig.maximumImageUploadCount()
                    if (premium) {
                        validImageCount = remoteConfig.premiumMaximumImageUploadCount()
                    }
                    view.showBottomImageDialog(validImageCount)
                }
            },
        )

        processImageLocalDatabase.setOnListener(this)
        // set speech to listener
        speachToTextModule.setOnListener(this)

        processCacheTagsLocalDatabase.setOnTagsNotInListListener(this)

        processCacheTagsLocalDatabase.setOnListener(
            object : ProcessWriteTagsLocalDatabase.DocumentTagsListener {
                override fun allTagsInLocalDbInDocument(list: ArrayList<TagsRoom>) {
                    // Acts only once a document id is known. Local tags whose names are not yet
                    // listed are added as selected SavedSelectableItem entries, keeping their
                    // stored update time.
                    documentId?.let {
                        list.forEach {
                            val tagName = it.tag_name
                            if (!hashMapOfTagName.containsKey(tagName)) {
                                val selectableItem =
                                    SavedSelectableItem(true, tagName, true, it.updated_time)
                                addTagSelected(tagName, selectableItem)
                            }
                        }
                        view.notifyTagsAdapter()
                    }
                }

                override fun noTagsInLocalDbInDocument() {
                }
            },
        )

        // get maximum character limits from remote config
        maximumWordTitle = remoteConfig.maximumTitleCharacterAllowed()
        this.maximumWord = remoteConfig.maximumEntryCharacterAllowed()
        maximumWordIntital = maximumWord
        // For example, a limit of 8000 gives 8000 - 400 = 7600.
        showCharacterCounter = (maximumWord - (maximumWord * 0.05)).toInt()

        // enable or disable premium exclusive features UI
        premium = SubscriptionHoldState.isAvailable
        if (isPremiumExclusiveFeatures()) {
            view.setPremiumExclusiveFeatures()
        }
    }

    // The outcome arrives through the ExternalStoragePermissionListener registered in init.
    fun checkAddImagePermission(activity: Activity) {
        val message = activity.getString(R.string.permissionDialogUserDenyOnce)
        externalStoragePermission.checkPermission(activity, message)
    }

    // Pushes font settings and the character limits found in init to the view, and caches whether
    // the rich editor is on.
    fun onCreate() {
        getFont()
        getMaxiumContentTextLimit()
        richEditorActivated = isRichEditor()
    }

    fun isRichEditor(): Boolean = remoteConfigFirebase.isRichEditor()

    // Cancels compression and releases the document and speech modules. Pending image and tag work
    // is scheduled only if the page was not discarded.
    fun onDestroy() {
        compressImageJob?.cancel()
        getDiaryEntryDocument.onDestroy()
        stopSpeechListener()
        speachToTextModule.destroy()
        if (!discard) {
            if (hasImagePendingUpdates) {
                workManagerScheduler.scheduleImagesWork()
            }
            if (hasTagsPendingUpdates) {
                workManagerScheduler.scheduleTagsWork()
            }
        }
    }

    fun onPause() {
        stopSpeechListener()
    }

    // Must run before createNewEntry for a new page, because createNewEntry does nothing without
    // an id.
    fun createNewDocumentId() {
        documentId = createNewEntry.getDocumentId()
    }

    // Resets the filter to the full list and returns that same shared instance, not a copy.
    fun getTagListSelector(): ArrayList<Any> {
        filterTagsList.clear()
        filterTagsList.addAll(tagsList)
        return filterTagsList
    }

    // Matching is a case-sensitive substring test, and elements that are not SelectableItem are
    // dropped. For tags "work" and "workout", the text "work" keeps both and hides the add-new
    // option because of the exact match; "wor" keeps both and shows the option.
    fun getTagsFilter(text: String) {
        filterTagsList.clear()
        var canShowAddNewTagOption = true
        for (tagType in tagsList) {
            if (tagType is SelectableItem) {
                if (tagType.text.contains(text)) {
                    if (tagType.text.equals(text)) {
                        canShowAddNewTagOption = false
                    }
                    filterTagsList.add(tagType)
                }
            }
        }
        view.notifyTagsSelectorAdapter(canShowAddNewTagOption, text)
    }

    /**
     * Forces the document module to fetch the document offline.
     */
    fun forceOffline() {
        getDiaryEntryDocument.forceOffline()
    }

    // The date is formatted by DateParser into a numeric string and parsed to Long; current images
    // and selected tag names go into the parcel along with an empty list.
    fun getDiaryEntry(): DiaryEntryParcel {
        val date = DateParser.getInstance().format(date)
        return convertDiaryEntryToParcableDiary.getDiaryEntryParcable(
            date.toLong(),
            titleString,
            data,
            htmlData,
            imageList,
            ArrayList(),
            tagsSelectedList,
        )
    }

    /**
     * Get the diary entry document having the given id.
     */
    fun getDocument(
        activity: Activity,
        document: String,
    ) {
        // The id is stored before fetching so that the tag and image callbacks triggered by
        // document() can use it; the result arrives in document, failedFetchingDocument or
        // takingTooMuchTimeToLoadDocument.
        this.documentId = document
        getDiaryEntryDocument.getEntries(document)
    }

    // Besides the edit flags, any removed image or any pending tag addition or removal counts as
    // an unsaved change.
    fun isAnyChangesMade(): Boolean =
        changesMadeInDate ||
                changesMadeInTitle ||
                changesMadeInData ||
                changesMadeInImage ||
                imageRemovedList.size > 0 ||
                tagsRemoved.size > 0 ||
                tagsAdded.size > 0

    fun isDateChanged(): Boolean = changesMadeInDate

    fun isDeleted() = delete

    // Only refreshes the displayed date and time; it does not mark the date as changed.
    fun getDateTime() {
        setDataTime()
    }

    /**
     * Sets the date from the given day, month and year and displays it.
     */
    fun getDateTime(i: Int, i2: Int, i3: Int) {
        // i is the day, i2 the zero-based Calendar month and i3 the year. Calendar.set(year,
        // month, date) keeps the current clock time from getInstance, and the change is not
        // flagged for saving.
        val calendar = Calendar.getInstance()
        calendar.set(i3, i2, i)
        date = calendar.time
        setDataTime()
    }

    /**
     *  set text based on the year, month and date selected
     */
    private fun setDataTime() {
        // dateTimeFirestore must receive the date before its time, year, day-of-week, month and
        // day are read below.
        dateTimeFirestore.date = date
        view.setTime(dateTimeFirestore.time)

        val year_dayNameOfWeek: String = dateTimeFirestore.year.toString() + ", " + dateTimeFirestore.dayOfWeek
        val month: String = dateTimeFirestore.month.uppercase(Locale.getDefault())
        view.setDate(year_dayNameOfWeek, " " + month, dateTimeFirestore.day)
    }

    /**
     * display the date selector
     */
    fun changeDate() {
        // set default selection based on previous time
        val timeCalender = Calendar.getInstance()
        // The selector is preset from the current date; the month is zero-based, as Calendar
        // returns it.
        timeCalender.time = date

        view.showDateSelector(timeCalender.get(Calendar.YEAR), timeCalender.get(Calendar.MONTH), timeCalender.get(Calendar.DATE))
    }

    /**
     * display the time selector
     */
    fun changeTime() {
        val timeCalender = Calendar.getInstance()
        timeCalender.time = date

        // The last argument tells the selector whether the user prefers 24-hour time.
        view.showTimeSelector(
            timeCalender.get(Calendar.HOUR_OF_DAY),
            timeCalender.get(Calendar.MINUTE),
            timeCalender.get(Calendar.SECOND),
            getDatabaseSharedPreference.is24HourTimeFormat(),
        )
    }

    // A name the tags engine already knows becomes a TagItem with its key, and any other name
    // becomes a TextItem; tagAdded then records it as a pending addition.
    fun addTagFromIntent(tag_name: String) {
        val tag: SelectableItem
        if (tagsEngine.getTagKeyFromName(tag_name) != null) {
            val key = tagsEngine.getTagKeyFromName(tag_name)
            tag = TagItem(key!!, tag_name, true, 0)
        } else {
            tag = TextItem(tag_name, true, 0)
        }
        tagAdded(tag)
        view.notifyTagsAdapter()
    }

    // Images are written before tags; both steps need documentId and do nothing without it.
    private fun onSaveTasks() {
        checkToUpdateImage()
        checkToUpdateTags()
    }

    /**
     * Creates a new diary entry document for the current document id.
     */
    fun createNewEntry() {
        // Only TagItem values in tagsAdded go to the cloud, as ids ordered by update time. The
        // update and sort dates come from date through two formatters, and the creation date comes
        // from created_dt. On success the view enters edit state, the local calendar and daybook
        // get the entry, and pending images and tags are written locally. On failure nothing more
        // happens and the pending lists stay as they were.
        if (documentId != null) {
            val tags = tagsToCloud(tagsAdded)
            val getTagsName = getListOfTagsName(tags)
            val cDate = DateParser.getInstance().format(created_dt)
            val uDate = DateParser.getInstance().format(date)

            val sDate = DateFormatter2.getInstance().format(date)

            val entryPayload = DiaryEntryPayload()
            val entry =
                entryPayload.create(
                    uDate.toLong(),
                    sDate.toLong(),
                    cDate.toLong(),
                    titleString,
                    data,
                    tags,
                    template,
                    getTagsName,
                    htmlData,
                )

            if (createNewEntry.createNewDiary(documentId!!, entry)) {
                view.setEditState()
                updateLocalDatabase(documentId!!, uDate.toLong(), titleString, data)
                onSaveTasks()
            }
        }
    }

    fun isPremiumExclusiveFeatures(): Boolean {
        val remoteConfigModule = remoteConfig
        return remoteConfigModule.is_premium_exclusive_features()
    }

    /**
     * To delete current Document
     * - Marks the page as deleted and discarded.
     * - Deletes the diary entry if it has a document id.
     */
    fun deleteThisPage() {
        // The flags are set even without an id, so isDeleted reports true and onDestroy schedules
        // no work; the cached calendar year cleared is that of the last displayed date.
        delete = true
        discard = true
        documentId?.let {
            invalidateYearCacheCalendar()
            deleteDiaryEntry.delete(it)
        }
    }

    /**
     * event callback from DocumentPresenter on request of document
     * show the entry, load its images and tags
     * reset changes variable
     */
    override fun document(
        documentId: String,
        diaryEntry: DiaryEntry,
    ) {
        // Fills the screen from the fetched entry and rebuilds images and tags. It then resets the
        // edit flags, because loading is not a user change.
        view.addVisibility()
        // parse the entry date
        date = DateParser.getInstance().parse(diaryEntry.dt)!!
        getDateTime()

        // The limit is first reset to the configured value, then raised if the stored text already
        // reaches it. With a limit of 8000, a text of 8200 characters sets it to 8201, so the
        // field does not cut the text.
        maximumWord = maximumWordIntital
        diaryEntry.data?.let {
            if (it.length >= maximumWord) {
                maximumWord = it.length + 1
                view.setMaximumEditTextSupported(maximumWord)
            }
        }

        // The title limit is raised when the title is strictly longer than the limit; unlike
        // maximumWord, it is never reset here.
        diaryEntry.title?.let {
            if (it.length > maximumWordTitle) {
                maximumWordTitle = it.length + 1
                view.setMaximumTitleTextSupported(maximumWordTitle)
            }
        }

        // HTML is passed to the view only when the rich editor is on; otherwise the view gets
        // null.
        var html: String? = null
        if (isRichEditor()) {
            html = diaryEntry.html
        }

        view.setText(diaryEntry.title, diaryEntry.data, html)

        // reset already added images
        imageList.clear()

        diaryEntry.cloud_Images_list_processed?.let {
            if (it.isNotEmpty()) {
                imageList.addAll(it)
                view.imageAdded()
            }
        }
        // add the tags to diary
        diaryEntry.tag?.let { tags ->
            var i = 0
            for (tag in tags) {
                getTagNameFromId(tag, i.toLong())?.let { tagItem ->
                    addTagSelected(tagItem.text, tagItem)
                    i++
                }
            }
        }

        // Results come back through allImagesInLocalDb or noImagesInLocalDb, and through the
        // DocumentTagsListener registered in init.
        processImageLocalDatabase.getImageByDocument(documentId)
        processCacheTagsLocalDatabase.getTagsbyDocument(documentId)

        view.showSaveButton()

        updateMadeInDate = false
        changesMadeInDate = false
        changesMadeInTitle = false
        updateMadeInTitle = false
        updateMadeInData = false
        changesMadeInData = false
    }

    private fun getTagNameFromId(
        id: String,
        updateTime: Long,
    ): TagItem? {
        val name = tagsEngine.getTagNameFromKey(id)
        if (name != null) {
            return TagItem(id, name, true, updateTime)
        }
        return null
    }

    // A failed fetch closes the screen.
    override fun failedFetchingDocument(documentId: String) {
        view.finish()
    }

    override fun takingTooMuchTimeToLoadDocument() {
        view.takingTooMuchTimeToLoadDocument()
    }

// UPDATION

    private fun changeMadeInData() {
        changesMadeInData = true
        updateMadeInData = true
    }

    private fun dateUpdated() {
        updateMadeInDate = true
        changesMadeInDate = true
    }

    fun setTitle(title: String) {
        changesMadeInTitle = true
        updateMadeInTitle = true
        titleString = title
    }

    // A toolbar formatting action counts as a content change, so the next save sends data.
    fun usedToolbarFeatures(
        activity: Activity,
        format: String,
    ) {
        changeMadeInData()
        firebaseAnalyticsHelper.logPageEvent(activity, format, "FEATURES_TOOLBAR")
    }

    fun logPremiumPageFromToolbar(
        activity: Activity,
        actionName: String,
    ) {
        firebaseAnalyticsHelper.logPageEvent(activity, actionName, "PREMIUM_PAGE_OPEN_TOOLBAR")
    }

    // Reports the current parcel, id, saved state and deleted state to the calling screen through
    // the result sender.
    fun setResult(
        writeActivity: Activity,
        isSaved: Boolean,
    ) {
        setEntryEditActivityResult.setResult(writeActivity, getDiaryEntry(), documentId!!, isSaved, isDeleted())
    }

    // Unlike getDateTime(i, i2, i3), this keeps the existing time of day, replaces only year,
    // month and day, and marks the date as changed.
    fun setDate(
        year: Int,
        month: Int,
        date: Int,
    ) {
        val c = Calendar.getInstance()
        c.time = this.date
        c.set(Calendar.YEAR, year)
        c.set(Calendar.MONTH, month)
        c.set(Calendar.DATE, date)
        this.date = c.time
        dateUpdated()
        getDateTime()
    }

    // Keeps the existing calendar day, replaces hour, minute and second, and marks the date as
    // changed.
    fun setTime(
        hour: Int,
        min: Int,
        sec: Int,
    ) {
        val c = Calendar.getInstance()
        c.time = date
        c.set(Calendar.HOUR_OF_DAY, hour)
        c.set(Calendar.MINUTE, min)
        c.set(Calendar.SECOND, sec)
        date = c.time
        dateUpdated()
        getDateTime()
    }

    // Returns tag_id values, not names, sorted by ascending updateTime; null gives an empty list.
    // For {x: time 5, y: time 2} the result is [y's id, x's id].
    private fun getListOfTagsName(tags: HashMap<String, TagItem>?): ArrayList<String> {
        // get tags name
        val tagsName = ArrayList<String>()
        if (tags != null) {
            val sortedList = mutableListOf<TagItem>().apply { addAll(tags.map { it.value }) }.sortedWith(TagUpdateTimeComparator())
            sortedList.forEach {
                tagsName.add(it.tag_id)
            }
        }
        return tagsName
    }

    // Sends an update only when a field flag is set or there are images to delete or tags to add
    // or remove. Only CloudImage removals become deletion ids. Local image and tag writes run on
    // every call, even when no update is sent.
    fun editDocument() {
        if (documentId == null) {
            return
        }
        val deleteImageIds = ArrayList<String>()
        imageRemovedList.forEach {
            if (it is CloudImage) {
                it.id?.let { id ->
                    deleteImageIds.add(id)
                }
            }
        }
        val addTags = getListOfTagsName(tagsToCloud(tagsAdded))
        val removeTags = getListOfTagsName(tagsToCloud(tagsRemoved))
        // The full current set of TagItem ids, sent with the added and removed ids.
        val currentdiaryTags = getListOfTagsName(tagsToCloud(diaryTags))

        if (updateMadeInTitle || updateMadeInData || updateMadeInDate ||
            deleteImageIds.size > 0 || addTags.size > 0 || removeTags.size > 0
        ) {
            val uDate = DateParser.getInstance().format(date)

            val sDate = DateFormatter2.getInstance().format(date)

            val entryPayload =
                DiaryEntryPayload().update(
                    uDate.toLong(),
                    sDate.toLong(),
                    updateMadeInDate,
                    titleString,
                    updateMadeInTitle,
                    data,
                    updateMadeInData,
                    deleteImageIds,
                    template,
                    addTags,
                    removeTags,
                    currentdiaryTags,
                    htmlData,
                )

            documentId?.let { documentId ->
                if (updateEntry.updateEntry(documentId, HashMap<String, Any?>(entryPayload))) {
                    if (removeTags.size > 0) {
                        tagsEngine.removeTagsForDocument(this.documentId!!, removeTags)
                    }

                    updateLocalDatabase(this.documentId!!, uDate.toLong(), titleString, data)
                    if (updateMadeInDate) {
                        invalidateYearCacheCalendar()
                    }
                }
            }
            updateMadeInTitle = false
            updateMadeInData = false
            updateMadeInDate = false
        }
        onSaveTasks()
    }

    // local database operations

    private fun updateLocalDatabase(
        documentId: String,
        displayDate: Long,
        title: String?,
        data: String?,
    ) {
        // The stored update time is the current time from DateFormatter2, while displayDate is the
        // entry's own date passed in by the caller.
        val cDate = DateFormatter2.getInstance().format(Date())
        val updateTime = cDate.toLong()

        processCalendarDatabase.addDocumentToLocalDb(
            CalendarDaysRoom(
                documentId,
                displayDate,
                updateTime,
            ),
        )
        processDaybookAppDatabase.addDocumentToLocalDb(documentId, displayDate, title, data, updateTime)
    }

    // Removes the document from all four local stores: calendar, images, tags and daybook.
    fun deleteLocalDatabase(documentId: String) {
        processCalendarDatabase.deleteDiary(documentId)
        processImageLocalDatabase.removeAllImagesWithDocumentId(documentId)
        processCacheTagsLocalDatabase.removeAllTagsWithDocumentId(documentId)
        processDaybookAppDatabase.deleteDiary(documentId)
    }

    // speech to text

    /**
     * start speech to text
     * checks that speech recognition is available,
     * requests the record permission and starts the speech to text module once granted
     */
    fun startSpeachListener(context: Activity) {
        // Any exception from the availability check or the permission flow is logged to
        // Crashlytics and not rethrown, so the screen stays usable.
        try {
            if (SpeechRecognizer.isRecognitionAvailable(context.applicationContext)) {
                val permissionRequester = PermissionRequester(context)
                permissionRequester.setOnRecordListener(
                    object : PermissionRequester.PermissionRecordListener {
                        override fun permissionDenied() {
                            // tell the activity to display some alert dialog
                            view.showAudioRecordPermission()
                        }

                        override fun permissionGranted() {
                            incrementAppRating()
                            speachToTextModule.start(context)
                        }
                    },
                )
                permissionRequester.showPermsisionRecord()
            } else {
                // speech to text is not available
                speachToTextNotSupported()
            }
        } catch (exception: Exception) {
            // log this problem to crashlytics
            logException(exception)
        }
    }

    override fun showSpeachLoading() {
        view.speachRecognitionStarted()
    }

    override fun removeSpeachLoading() {
        view.speachRecognitionStop()
    }

    // Logged as a non-fatal exception before the view is told.
    override fun speachToTextNotSupported() {
        val exception = Exception("Speech to text not supported")
        logException(exception)
        view.speachToTextNotSupported()
    }

    override fun speachResultText(text: String) {
        view.onSpeechResults(text)
    }

    fun stopSpeechListener() {
        speachToTextModule.stop()
    }

    // set up image listener
    override fun allImagesInLocalDb(list: ArrayList<ImageRoom>) {
        // Local rows are appended after the cloud images that document() added.
        if (list.size != 0) {
            imageList.addAll(list)
            view.imageAdded()
        }
    }

    override fun noImagesInLocalDb() {
    }

    // Compression runs on the IO dispatcher and the result is delivered on Main, so
    // compressedImage can update the view safely from the main thread.
    private fun compressImage(
        file: File,
        path: String,
    ) {
        compressImageJob =
            CoroutineScope(Dispatchers.IO).launch {
                val compressedFile = imageCompressor.compress(SubscriptionHoldState.isAvailable, file, path)
                withContext(Dispatchers.Main) {
                    compressedImage(compressedFile)
                }
            }
    }

    fun addImagesFromCamera(
        activity: Activity,
        fileUri: Uri,
    ) {
        val file: File = UriFileUtil.getFile(activity, fileUri)
        // Camera images are compressed into this folder, and gallery images into its Cache
        // subfolder.
        val path: String = "/Pictures/Daybook"
        compressImage(file, path)
    }

    fun addImagesFromGallery(
        activity: Activity,
        fileUri: Uri,
    ) {
        // The picked content is first copied to a file and renamed, and only then compressed.
        val fileTemp = FileFromUri.from(activity, fileUri)
        val newFileTemp = PhotoUri(activity).rename(fileTemp)
        val path: String = "/Pictures/Daybook/Cache"
        compressImage(newFileTemp, path)
    }

    // The image is only kept in memory with a file: prefix; it reaches the local database at the
    // next save through checkToUpdateImage.
    fun compressedImage(compressedFile: File) {
        imageList.add(LocalImage("file:" + compressedFile.path))
        view.imageAdded()
        changesMadeInImage = true
    }

    // Each LocalImage becomes an ImageRoom stamped with the current time and replaces it in the
    // same position, and the pending-image flag is set. Removed ImageRoom rows are then deleted
    // locally. With an empty list lastIndex is -1, so the loop body never runs.
    fun checkToUpdateImage() {
        documentId?.let { diaryId ->
            var lastImageAdded: Any
            var dateImage: String
            var updateTime: Long

            var imageAdded: Any
            var i = 0
            var lastIndex = imageList.size - 1

            while (i <= lastIndex) {
                imageAdded = imageList.get(i)
                // if image is not saved locally
                if (imageAdded is LocalImage) {
                    dateImage = DateParser.getInstance().format(Date())
                    updateTime = dateImage.toLong()

                    lastImageAdded = ImageRoom(imageAdded.fileName, diaryId, updateTime)
                    imageList.set(i, lastImageAdded)
                    hasImagePendingUpdates = true
                    processImageLocalDatabase.addImageToLocalDb(lastImageAdded)
                }
                if (i == lastIndex) {
                    break
                }
                i++
            }
            // remove deleted images
            i = 0
            lastIndex = imageRemovedList.size - 1
            while (i <= lastIndex) {
                lastImageAdded = imageRemovedList.get(i)
                if (lastImageAdded is ImageRoom) {
                    processImageLocalDatabase.removeImageFromLocalDb(lastImageAdded.image_path)
                }
                if (i == lastIndex) {
                    break
                }
                i++
            }
            imageRemovedList.clear()
        }
    }

// TAGS INITIALIZATION
    override fun allTagsNoInDocumentButInTagsRoom(list: ArrayList<String>) {
        list.forEach {
            allTagsList(it, SavedSelectableItem(false, it, false, 0))
        }
        view.notifyTagsAdapter()
        view.showTags()
    }

    // The first call loads the engine's tags and requests local tags, and the view is shown from
    // allTagsNoInDocumentButInTagsRoom; later calls show the tags directly.
    fun showTags() {
        if (!cloudTagsAdded) {
            addOtherCloudTags()
            documentId?.let {
                processCacheTagsLocalDatabase.getAllTagsNotInDocument(it)
            }
            cloudTagsAdded = true
        } else {
            view.showTags()
        }
    }

    // Engine tags not already selected are added to the selector as unselected TagItem entries;
    // the adapter is notified once per tag.
    fun addOtherCloudTags() {
        for ((key, value) in tagsEngine.getAllTags()) {
            if (!tagsSelectedList.contains(value)) {
                allTagsList(value, TagItem(key, value, false, 0))
            }
            view.notifyTagsAdapter()
        }
    }

// TAGS UPDATION

    fun tagAdded(type: Any) {
        if (type is SelectableItem) {
            diaryTags[type.text] = type
            tagsSelectedList.add(type.text)
            if (type is TagItem) {
                type.updateTime = getGmtCurrentTime()
            }
            tagsAdded[type.text] = type
            if (tagsRemoved.containsKey(type.text)) {
                // A tag removed earlier in the session is dropped from tagsRemoved, so the
                // re-added item stays selected.
                tagsRemoved.remove(type.text)
            }
        }
    }

    // Ignored unless the tag is on the entry. A tag added and then removed in the same session
    // leaves tagsAdded and ends up in tagsRemoved.
    fun tagRemoved(type: Any) {
        if (type is SelectableItem) {
            if (diaryTags.containsKey(type.text)) {
                diaryTags.remove(type.text)
                if (tagsAdded.containsKey(type.text)) {
                    tagsAdded.remove(type.text)
                }
                tagsRemoved[type.text] = type
                tagsSelectedList.remove(type.text)
            }
        }
    }

    // Keeps only TagItem values, in the map's iteration order; all other values are dropped.
    fun tagsToCloud(map: java.util.HashMap<String, Any>): java.util.HashMap<String, TagItem> {
        val tags = java.util.LinkedHashMap<String, TagItem>()
        for ((key, value) in map) {
            when (value) {
                is TagItem -> {
                    tags[key] = value
                }
            }
        }
        return tags
    }

    // Keeps TextItem and SavedSelectableItem values for the local tag database; all other values
    // are dropped.
    fun tagsToLocalDatabase(map: HashMap<String, Any>): HashMap<String, Any> {
        val tagsInLocalDatabase = LinkedHashMap<String, Any>()
        for ((key, value) in map) {
            when (value) {
                is TextItem -> {
                    tagsInLocalDatabase[key] = value
                }
                is SavedSelectableItem -> {
                    tagsInLocalDatabase[key] = value
                }
                else -> {}
            }
        }
        return tagsInLocalDatabase
    }

    private fun getMaxiumContentTextLimit() {
        view.setMaximumEditTextSupported(maximumWord)
        view.setMaximumTitleTextSupported(maximumWordTitle)
    }

    private fun getFont() {
        view.setTypefaceandSizeContentField(font.typeface, font.fontSize)
        view.setTypefaceandSizeTitleField(font.typefaceTitle, font.fontSize, font.titleAlphaValue)
    }

    // Appends to both the filtered and full selector lists and records the name as already listed.
    fun allTagsList(
        tag_name: String,
        type: Any,
    ) {
        filterTagsList.add(type)
        tagsList.add(type)
        hashMapOfTagName[tag_name] = true
    }

    // On invalid input, the error text from remote config is shown and false is returned.
    fun isTagValid(text: String): Boolean {
        val isInputValid = regexValidate.validateTag(text)
        if (!isInputValid) {
            view.showError(remoteConfigFirebase.getTagsInvalidNameErrorMessage())
        }
        return isInputValid
    }

    // An unknown name is lowercased into a new TextItem, so "Work" becomes "work", while a known
    // name keeps its text and key in a TagItem. Either way it is recorded as added and placed
    // first in tagsList.
    fun addNewTag(text: String) {
        // clear out the filter Tags List
        filterTagsList.clear()

        val key = tagsEngine.getTagKeyFromName(text)
        if (key == null) {
            val tag = text.lowercase(Locale.getDefault())
            val dt = getGmtCurrentTime()
            val tagItem = TextItem(tag, true, dt)
            tagAdded(tagItem)
            tagsList.add(0, tagItem)
        } else {
            val dt = getGmtCurrentTime()
            val tagItem = TagItem(key, text, true, dt)
            tagAdded(tagItem)
            // add in recentmost position
            tagsList.add(0, tagItem)
        }
    }

    // TextItem additions are always stored locally, and SavedSelectableItem additions only when
    // they are not yet saved there; removals touch only SavedSelectableItem values. The local maps
    // shadow the fields, which are cleared after each loop.
    private fun checkToUpdateTags() {
        documentId?.let {
            // tags will be added and removed one by one
            val tagsAdded = tagsToLocalDatabase(tagsAdded)
            for ((key, value) in tagsAdded) {
                when (value) {
                    is TextItem -> {
                        addTagsToLocalDatabase(value, value.updateTime)
                    }
                    is SavedSelectableItem -> {
                        if (!value.savedInLocal) {
                            addTagsToLocalDatabase(value, value.updateTime)
                        }
                    }
                    else -> {}
                }
            }
            this.tagsAdded.clear()

            // remove
            val tagsRemoved = tagsToLocalDatabase(tagsRemoved)
            for ((key, value) in tagsRemoved) {
                when (value) {
                    is SavedSelectableItem -> {
                        processCacheTagsLocalDatabase.removeTagsFromLocalDb(value.text, it)
                    }
                    else -> {}
                }
            }
            this.tagsRemoved.clear()
        }
    }

    // Stores null unless the rich editor is on; it does not mark the content as changed.
    fun setHtml(htmlData: String) {
        this.htmlData = if (!isRichEditor()) null else htmlData
    }

    // With a limit of 8000 and a threshold of 7600, a length of 7700 shows "CC : 7700 : 8000",
    // 8000 also shows the limit-reached notice, and 7600 or less hides the counter.
    fun setContentData(data: String) {
        changeMadeInData()
        this.data = data
        val mDataLenght = data.length
        if (mDataLenght > showCharacterCounter) {
            if (data.length >= maximumWord) {
                view.showMaximumWordCountReached()
            }
            view.showCharacterCount("CC : $mDataLenght : $maximumWord")
        } else {
            view.removeCharacterCounterDisplay()
        }
    }

    // Used for tags already on the entry, so it does not touch tagsAdded and the tag is not saved
    // again.
    fun addTagSelected(
        tag_name: String,
        type: Any,
    ) {
        tagsSelectedList.add(tag_name)
        diaryTags[tag_name] = type
        allTagsList(tag_name, type)
    }

    // Registers the name with the tags engine, marks the entry's tag as saved, and flags pending
    // tag work; callers make sure documentId is set first.
    private fun addTagsToLocalDatabase(
        tagName: SelectableItem,
        updateTime: Long?,
    ) {
        tagsEngine.addLocalTag(tagName.text)
        diaryTags[tagName.text] = SavedSelectableItem(true, tagName.text, true, getGmtCurrentTime())

        hasTagsPendingUpdates = true
        processCacheTagsLocalDatabase.addTagsToLocalDb(this.documentId!!, tagName.text, updateTime)
    }

    // Sorts tags by ascending updateTime, giving the cloud tag order built by getListOfTagsName.
    class TagUpdateTimeComparator : java.util.Comparator<TagItem> {
        override fun compare(
            o1: TagItem,
            o2: TagItem,
        ): Int {
            return compareValues(o1.updateTime, o2.updateTime)
        }
    }

    // Screen-side operations the presenter calls to show entry content, dates, tags, images,
    // limits and speech state.
    interface WriteActivityView {
        fun setText(
            title: String?,
            data: String?,
            html: String?,
        )

        fun showSaveButton()

        fun addVisibility()

        fun showDateSelector(
            year: Int,
            month: Int,
            day: Int,
        )

        fun imageAdded()

        fun showBottomImageDialog(maxImageSelect: Int)

        fun speachRecognitionStarted()

        fun speachRecognitionStop()

        fun speachLiveStatus(status: String)

        fun speachToTextNotSupported()

        fun onSpeechResults(text: String)

        fun showMaximumWordCountReached()

        fun setMaximumEditTextSupported(maximumCount: Int)

        fun setMaximumTitleTextSupported(maximumCount: Int)

        fun setEditState()

        fun showCharacterCount(characterCount: String)

        fun removeCharacterCounterDisplay()

        fun showTags()

        fun notifyTagsAdapter()

        fun notifyTagsSelectorAdapter(
            canShow: Boolean,
            newTagName: String,
        )

        fun showAudioRecordPermission()

        fun setTypefaceandSizeContentField(
            typeface: Typeface?,
            fontSize: Int,
        )

        fun setTypefaceandSizeTitleField(
            type: Typeface?,
            fontSize: Int,
            titleAlphaValue: Float,
        )

        fun showAddNewTagOption(text: String)

        fun finish()

        fun setTime(time: String)

        fun setPremiumExclusiveFeatures()

        fun setDate(
            year_dayNameOfWeek: String,
            month: String,
            day: String,
        )

        fun showError(errorMessage: String)

        fun takingTooMuchTimeToLoadDocument()

        fun showTimeSelector(
            hour: Int,
            minute: Int,
            second: Int,
            userSetTimeFormat: Boolean,
        )
    }

    // Rating errors are logged, so a rating failure cannot break the permission flows that call
    // this.
    private fun incrementAppRating() {
        try {
            twoStageRate.incrementEvent()
        } catch (e: Exception) {
            logException(e)
        }
    }

    // Current time formatted by DateFormatter2 into a numeric string and parsed to Long.
    private fun getGmtCurrentTime(): Long {
        val date = DateFormatter2.getInstance().format(Date())
        return date.toLong()
    }

    // Clears the cached fetch time for the year held by dateTimeFirestore, which is the year of
    // the last displayed date.
    private fun invalidateYearCacheCalendar() {
        FetchTimeCache.removeLastFetchTimeCalendarYear(dateTimeFirestore.year.toString())
    }

    private fun logException(e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(e)
    }

    private fun log(m: String) {
        FirebaseCrashlytics.getInstance().log(m)
    }
}
