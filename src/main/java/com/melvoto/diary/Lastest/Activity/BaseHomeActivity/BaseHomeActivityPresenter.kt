/*
 * Links the home activity to injected helpers: it converts entries to and from parcel form, opens
 * the editor, and passes in-app message checks and teardown to InAppMessagePresenter. In init it
 * registers itself as the ProcessActivityResult listener. Data given to processActivityResult then
 * returns through the listener overrides, and each one forwards its arguments unchanged to the
 * view.
 */
package com.melvoto.diary.Lastest.Activity.BaseHomeActivity

import android.app.Activity
import android.content.Intent
import android.os.Parcelable

import app.diary.DiaryEntry
import app.diary.DiaryEntryParcel
import app.diary.SelectableItem
import app.inappmessage.InAppMessagePresenter

import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.ImageRoom

import diary.entry.mapping.DiaryEntryMapper

import writing.OpenWriteActivity

import activityresult.ProcessActivityResult

open class BaseHomeActivityPresenter(
    val view: BasePresenterView,
    private val convertDiaryEntryToParcableDiary: DiaryEntryMapper,
    val openWriteActivity: OpenWriteActivity,
    val processActivityResult: ProcessActivityResult,
    private val checkForInAppMessage: InAppMessagePresenter
) : ProcessActivityResult.ActivityResultListener {

    /**
     * Called from the activity's onDestroy; of the helpers, only the in-app message presenter is
     * notified.
     */
    fun onDestroy() {
        checkForInAppMessage.onDestroy()
    }

    fun getDiaryEntryFromParcable(diaryEntryParcable: DiaryEntryParcel): DiaryEntry {
        return convertDiaryEntryToParcableDiary.getDiaryEntry(diaryEntryParcable)
    }

    /**
     * The activity stores the returned parcel under KEY_DIARY_ENTRY when it opens ViewActivity.
     */
    fun getDiaryEntryParcableFromDiaryEntry(
        diaryEntry: DiaryEntry,
        imageList: ArrayList<ImageRoom>?,
        localTags: ArrayList<SelectableItem>?
    ): Parcelable {
        return convertDiaryEntryToParcableDiary.getDiaryEntryParcableFromDiaryEntry(diaryEntry, imageList)
    }

    /**
     * Registering at construction means the listener is in place before any result is processed.
     */
    init {
        processActivityResult.setOnListener(this)
    }

    fun openWriteActivity(activity: Activity, id: String) {
        openWriteActivity.open(activity, id)
    }

    /**
     * The result Intent, null included, is passed through unchanged; any outcome comes back
     * through the overrides below.
     */
    fun processActivityResult(data: Intent?) {
        processActivityResult.processResult(data)
    }

    override fun removeEntriesFromLocal(documentId: String) {
        view.removeEntriesFromLocal(documentId)
    }

    override fun pageClosed() {
        view.pageClosed()
    }

    override fun updateCompleted(documentId: String, diaryEntry: DiaryEntry) {
        view.updateCompleted(documentId, diaryEntry)
    }

    override fun addEntriesFromLocal(documentId: String, diaryEntry: DiaryEntry) {
        view.addEntriesFromLocal(documentId, diaryEntry)
    }

    override fun changeCurrentyEntriesFromLocal(documentId: String, diaryEntry: DiaryEntry) {
        view.changeCurrentyEntriesFromLocal(documentId, diaryEntry)
    }

    /**
     * Callbacks the home activity implements; each listener override above calls the matching one.
     */
    interface BasePresenterView {
        fun removeEntriesFromLocal(documentId: String)

        fun updateCompleted(documentId: String, diaryEntry: DiaryEntry)

        fun addEntriesFromLocal(documentId: String, diaryEntry: DiaryEntry)

        fun changeCurrentyEntriesFromLocal(documentId: String, diaryEntry: DiaryEntry)

        fun pageClosed()
    }

    /**
     * The activity runs this after an OK guide result, after an update completes and after a page
     * closes.
     */
    fun checkForInAppMessage(activity: Activity) {
        checkForInAppMessage.validate(activity)
    }
}
