/*
 * Fills the screen that shows one diary entry. setDiaryEntry turns the entry into View calls for
 * date, time, body, title, tags and images, and the presenter also handles deletion, fonts, the
 * rating counter, share analytics and opening the editor. tagsList and imageList are public lists
 * that the View is told to refresh after they change, and both are cleared on every setDiaryEntry.
 * When the entry carries no local tags, tag names come from its tag ids, from TagsEngine and then
 * from an asynchronous local-db lookup. That lookup answers through the DocumentTagsListener
 * callbacks registered in init, and onDestroy cancels its job.
 */
package com.melvoto.diary.Lastest.Activity.NAVIGATIONDRAWER.View

import android.app.Activity
import android.content.Context
import android.graphics.Typeface

import com.melvoto.diary.Lastest.Modules.FetchTimeCache
import com.melvoto.diary.Lastest.Modules.TagsEngine
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.TagsRoom
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.ImageRoom
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.ProcessWriteTagsLocalDatabase
import com.melvoto.diary.Model.Others.FontPreferences

import com.google.firebase.crashlytics.FirebaseCrashlytics

import analytics.PageEventLogger
import dateformat.DateParser
import app.datetime.DateTimeSource
import app.deletion.EntryDeleter
import app.diary.DiaryEntry
import rating.TwoStageRate
import app.settings.SubscriptionHoldState
import writing.OpenWriteActivity

import java.util.Locale

import kotlinx.coroutines.Job

class EntryDisplayPresenter(
    val view: View,
    private val twoStageRate: TwoStageRate,
    val tagsEngine: TagsEngine,
    val openWriteActivity: OpenWriteActivity,
    private val deleteDiaryEntry: EntryDeleter,
    private val font: FontPreferences,
    private val dateTimeFirestore: DateTimeSource,
    private val processWriteTagsLocalDatabase: ProcessWriteTagsLocalDatabase,
    private val firebaseAnalyticsHelper: PageEventLogger
) : ProcessWriteTagsLocalDatabase.DocumentTagsListener {

    // job loading the tags of the document from the local db
    private var getTagsbyDocumentJob: Job? = null

    init {
        // Registration happens at construction, before getOtherSourcesTag can start a lookup, so
        // the lookup's result can reach noTagsInLocalDbInDocument or allTagsInLocalDbInDocument.
        processWriteTagsLocalDatabase.setOnListener(this)
    }

    private val TAG = EntryDisplayPresenter::class.simpleName

    /**
     * Holds cloud image objects and ImageRoom items together, which is why the element type is
     * Any.
     */
    val imageList = ArrayList<Any>()

    /**
     * Tag names for the current entry, kept free of duplicates by addTagsToList (the
     * all_tags_local branch adds without that check).
     */
    val tagsList = ArrayList<String>()

    /**
     * When diary entry is set we parse it here
     */
    fun setDiaryEntry(
        documentid: String,
        diaryEntry: DiaryEntry,
        localImages: ArrayList<ImageRoom>?
    ) {

        // Both lists are cleared first so that a second call does not stack the previous entry's
        // tags and images onto the new ones.
        this.diaryEntry = diaryEntry
        this.tagsList.clear()
        this.imageList.clear()

        val date = DateParser.getInstance().parse(diaryEntry.dt)
        // DateTimeSource is fed the parsed date and then read back for year, weekday, month, day
        // and time; delete later reuses the year kept here.
        dateTimeFirestore.date = date

        view.setDate(
            "${dateTimeFirestore.year}, ${dateTimeFirestore.dayOfWeek}",
            " ${dateTimeFirestore.month.toUpperCase(Locale.getDefault())}",
            dateTimeFirestore.day
        )
        view.setTime(dateTimeFirestore.time)

        // HTML content takes precedence, and plain data is used only when html is null.
        if (diaryEntry.html != null) {
            view.setHtmlContent(diaryEntry.html!!)
        } else {
            view.setDataContent(diaryEntry.data)
        }

        view.setTitle(diaryEntry.title)

        // from local db
        if (diaryEntry.all_tags_local != null) {
            // Locally stored tag names are added as they are, and no local-db lookup is started in
            // this branch.
            tagsList.addAll(diaryEntry.all_tags_local!!)
            notifyTagsAdapter()
        } else {
            if (diaryEntry.tag != null) {
                for (id in diaryEntry.tag!!) {
                    // Each id is resolved to a name through TagsEngine, and ids with no name are
                    // skipped.
                    addTagId(id)
                }
            }
            getOtherSourcesTag(documentid)
        }

        // processed local images if present, else cloud images and the given local images
        if (diaryEntry.local_Images_list_processed != null) {
            // The processed local list replaces both sources, so cloud images and the localImages
            // argument are ignored in this branch.
            imageList.addAll(diaryEntry.local_Images_list_processed!!)
        } else {
            if (diaryEntry.cloud_Images_list_processed != null) {
                for (cloud_image in diaryEntry.cloud_Images_list_processed!!) {
                    imageList.add(cloud_image)
                }
            }
            // local list
            if (localImages != null) {
                for (localImage in localImages) {
                    imageList.add(localImage)
                }
            }
        }
        // if no images remove view
        if (imageList.size != 0) {
            // Only a non-empty list refreshes the adapter; an empty list hides the image layout
            // instead.
            view.notifyImageViewAdapter()
        } else {
            view.removeImageLayout()
        }
    }

    fun delete(documentId: String) : Boolean {
        // Drops the cached last fetch time for the year of the entry last passed to setDiaryEntry,
        // so setDiaryEntry must have run before delete.
        FetchTimeCache.removeLastFetchTimeCalendarYear(dateTimeFirestore.year.toString())
        return deleteDiaryEntry.delete(documentId)
    }

    fun getFont() {
        view.setTypefaceandSizeContentField(font.getTypeface(), font.getFontSize())
        view.setTypefaceandSizeTitleField(
            font.getTypefaceTitle(),
            font.getFontSizeTitle(),
            font.getTitleAlphaValue()
        )
    }

    fun onDestroy() {
        // Stops a pending local-db tag lookup started by getOtherSourcesTag; the call does nothing
        // when no lookup was started.
        getTagsbyDocumentJob?.cancel()
    }

    // get the diaryentry
    var diaryEntry: DiaryEntry? = null

    /**
     * open the write activity for the document
     */
    fun openWriteActivity(activity: Activity, documentid: String) {
        openWriteActivity.open(activity, documentid)
    }

    // functions for interface implementation
    override fun noTagsInLocalDbInDocument() {
        notifyTagsAdapter()
    }

    override fun allTagsInLocalDbInDocument(list: ArrayList<TagsRoom>) {
        // Names arriving from the db merge with those already added from ids or TagsEngine, so a
        // name found in both places appears once.
        for (tagDetails in list) {
            if (tagDetails.tag_name != null) {
                addTagsToList(tagDetails.tag_name!!)
            }
        }
        notifyTagsAdapter()
    }

    /**
     * Add the tags the tags engine knows for the document
     * and start loading its tags from the local db
     */
    private fun getOtherSourcesTag(documentid: String) {
        val tags: List<String> = this.tagsEngine.getTagsForDocument(documentid)

        for (tag in tags) {
            // add to list
            addTagId(tag)
        }
        // The job is kept so onDestroy can cancel it; its result comes back through the listener
        // callbacks, not as a return value.
        this.getTagsbyDocumentJob =
            processWriteTagsLocalDatabase.getTagsbyDocument(documentid)
    }

    /**
     * Add the tag name of the id to the list
     */
    private fun addTagId(id: String) {

        val tagName = getTagForId(id)

        if (tagName != null) {

            // add to the tagList
            addTagsToList(tagName)
        }
    }

    /**
     * get the tag name
     */
    private fun getTagForId(id: String): String? {
        val tagName = this.tagsEngine.getTagNameFromKey(id)
        return tagName
    }

    /**
     * add the tag if it is not in the list yet
     */
    private fun addTagsToList(tag: String) {
        // The linear contains check keeps the list unique: if tag id "a" and TagsEngine both give
        // "Work", the list holds "Work" once.
        if (!tagsList.contains(tag)) {
            tagsList.add(tag)
        }
    }

    // check if it is premium or not
    private fun isPremium(): Boolean {
        return SubscriptionHoldState.isAvailable()
    }

    private fun notifyTagsAdapter() {
        // The premium flag is read from SubscriptionHoldState on each refresh, so it reflects the
        // subscription state at that moment.
        view.notifyTagsAdapter(this.isPremium())
    }

    /**
     * interface to handle the view
     */
    interface View {
        fun setTypefaceandSizeContentField(typeface: Typeface?, getFontSize: Int)
        fun setTypefaceandSizeTitleField(
            typefaceTitle: Typeface?,
            fontSizeTitle: Int,
            titleAlphaValue: Float
        )

        fun setTitle(s: String?)
        fun setDate(year_day_of_WeekDay: String, month: String, searchableDate: String)
        fun setTime(timeData: String)

        // set html content
        fun setHtmlContent(html: String?)
        // set the data content
        fun setDataContent(data: String?)

        fun notifyImageViewAdapter()
        fun notifyTagsAdapter(isPremiumMember: Boolean)
        fun removeImageLayout()
    }

    private fun log(message: String) {
        FirebaseCrashlytics.getInstance().log(message)
    }

    private fun logException(exception: Exception) {
        FirebaseCrashlytics.getInstance().recordException(exception)
    }

    fun incrementEvent() {
        // A failure in the rating counter is recorded in Crashlytics and swallowed, so the caller
        // continues.
        try {
            this.twoStageRate.incrementEvent()
        } catch (exception: Exception) {
            logException(exception)
        }
    }

    fun logShareEntry(context: Context, textOnly: Boolean) {
        // Logs the same SHARE_ENTRY event in both cases, labelled TEXT for a text-only share and
        // TEXT_IMAGES otherwise.
        if (textOnly) {
            firebaseAnalyticsHelper.logPageEvent(
                context,
                "TEXT",
                "SHARE_ENTRY"
            )
        } else {
            firebaseAnalyticsHelper.logPageEvent(
                context,
                "TEXT_IMAGES",
                "SHARE_ENTRY"
            )
        }
    }
}
