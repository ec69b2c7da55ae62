/*
 * Connects a template list screen to a TemplatesProcess data source and an ActivityResultHandler,
 * passing each of their callbacks on to a TemplateView. The init block registers this presenter as
 * the listener on both collaborators and sets a page size of 10 before anything is fetched.
 * onCreate fetches only for a non-anonymous user and otherwise closes the screen. Paging then runs
 * through loadMore, with results arriving back through addTemplates, hasMoreData, noMoreData or
 * failed. Local add, change and remove callbacks map to single-entry updates on the view, keyed by
 * document id.
 */
package com.melvoto.diary.USERINTERFACE.ACTIVITY.Template.View

import android.content.Intent

import app.activityresult.ActivityResultHandler
import app.anonymity.NotAnonymousChecker

import app.diary.TemplateEntry

import com.melvoto.diary.Lastest.Modules.Firebase.Firestore.Process.Template.ProcessTemplates.TemplatesProcess

class TemplatePresenter(
    val view: TemplateView,
    private val processTemplates: TemplatesProcess,
    private val processTemplateActivityResult: ActivityResultHandler,
    private val validateUserNotAnnonymous: NotAnonymousChecker
) : TemplatesProcess.TemplatesListener, ActivityResultHandler.EntryListener {

    private val TAG = TemplatePresenter::class.simpleName

    var delete = false

    /**
     * The listeners must be in place before onCreate calls fetchTemplates, or early results would
     * have nowhere to go.
     */
    init {
        processTemplates.setOnListener(this)
        processTemplates.setLimit(10)
        processTemplateActivityResult.setOnListener(this)
    }

    fun onCreate() {
        // Templates load only when notAnnonymous() is true; otherwise the activity is finished
        // without fetching.
        if (validateUserNotAnnonymous.notAnnonymous()) {
            processTemplates.fetchTemplates()
        } else {
            view.finishActivity()
        }
    }

    /**
     * Lets the data process release its own resources when the screen is destroyed.
     */
    fun onDestroy() {
        processTemplates.onDestroy()
    }

    override fun addEntriesFromLocal(documentId: String, templateEntry: TemplateEntry) {
        view.addNewTemplate(templateEntry)
        view.showToastOnNewItemsAdded()
    }

    override fun addTemplates(list: ArrayList<TemplateEntry>) {
        view.addTemplates(list)
    }

    override fun changeCurrentyEntriesFromLocal(documentId: String, templateEntry: TemplateEntry) {
        view.changesTemplateWithId(documentId, templateEntry)
    }

    override fun failed() {
        view.failed()
    }

    override fun hasMoreData() {
        view.hasMoreData()
    }

    /**
     * The loading indicator is shown first; it is left to the view to clear it when hasMoreData,
     * noMoreData or failed arrives.
     */
    fun loadMore() {
        view.showLoading()
        processTemplates.fetchMore()
    }

    override fun noMoreData() {
        view.noMoreData()
    }

    override fun removeEntriesFromLocal(documentId: String) {
        view.removeEntry(documentId)
    }

    /**
     * The Intent, which may be null, goes straight to the handler, whose results come back through
     * the EntryListener callbacks below.
     */
    fun processActivityResult(data: Intent?) {
        processTemplateActivityResult.processResult(data)
    }

    override fun updateCompleted(documentId: String, templateEntry: TemplateEntry) {
    }

    interface TemplateView {
        fun finishActivity()

        fun showToastOnNewItemsAdded()

        fun removeEntry(entryId: String)

        fun changesTemplateWithId(entryId: String, newEntry: TemplateEntry)

        fun addNewTemplate(newEntry: TemplateEntry)

        fun addTemplates(list: ArrayList<TemplateEntry>)

        fun failed()

        fun noMoreData()

        fun hasMoreData()

        fun showLoading()
    }
}
