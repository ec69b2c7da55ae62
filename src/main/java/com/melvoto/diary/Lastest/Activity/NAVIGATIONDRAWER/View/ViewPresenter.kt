/*
 * Presenter for the page that views a past entry. It maps an incoming DiaryEntryParcel to a
 * DiaryEntry for display and hands activity results to ProcessActivityResult. Through the listener
 * registered in init, ProcessActivityResult then either redisplays an updated entry or tells the
 * view that the entry was removed. Deleting from this page only sets a result for the calling
 * activity.
 */
package com.melvoto.diary.Lastest.Activity.NAVIGATIONDRAWER.View

import android.app.Activity
import android.content.Intent

import activityresult.ProcessActivityResult
import app.diary.DiaryEntry
import app.diary.DiaryEntryParcel
import diary.entry.mapping.DiaryEntryMapper
import app.result.ResultSender

/**
 * Presenter To Handle the View of a past entry
 */
class ViewPresenter(
    val view: ViewPresenter.View,
    val convertDiaryEntryToParcableDiary: DiaryEntryMapper,
    val processActivityResult: ProcessActivityResult,
    val setEntryEditActivityResult: ResultSender
) : ProcessActivityResult.ActivityResultListener {

    init {
        processActivityResult.setOnListener(this)
    }

    private val TAG = ViewPresenter::class.simpleName

    fun getDiaryEntryFromParcable(diaryEntryParcable: DiaryEntryParcel) {
        view.displayView(convertDiaryEntryToParcableDiary.getDiaryEntry(diaryEntryParcable))
    }

    fun processResult(intent: Intent?) {
        // The intent is handed to ProcessActivityResult, which may answer through updateCompleted,
        // removeEntriesFromLocal or the other listener methods.
        processActivityResult.processResult(intent)
    }

    override fun updateCompleted(documentId: String, diaryEntry: DiaryEntry) {
        view.displayView(diaryEntry)
    }

    override fun pageClosed() {
    }

    fun deleteEntriesFromViewPage(activity: Activity, documentId: String) {
        // The parcel is built from fixed values (123L, nulls and empty lists), so it carries no
        // content from this page; documentId and the two boolean flags are passed along with it.
        this.setEntryEditActivityResult.setResult(
            activity,
            this.convertDiaryEntryToParcableDiary.getDiaryEntryParcable(
                123L,
                null,
                null,
                null,
                ArrayList(),
                ArrayList(),
                ArrayList()
            ),
            documentId,
            false,
            true
        )
    }

    override fun removeEntriesFromLocal(documentId: String) {
        // Any removal reported by ProcessActivityResult closes the view, because documentId is not
        // compared with the displayed entry.
        view.deletedEntry()
    }

    override fun addEntriesFromLocal(documentId: String, diaryEntry: DiaryEntry) {
        // does not concern to the implementation at this point..
    }

    override fun changeCurrentyEntriesFromLocal(documentId: String, diaryEntry: DiaryEntry) {
        // does not concern to the implementation at this point..
    }

    /**
     * interface to handle the view
     */
    interface View {
        fun displayView(diaryEntry: DiaryEntry)
        fun deletedEntry()
    }
}
