/*
 * Connects a template view to TemplatesProcess. It sets a page size of 10, registers itself as the
 * listener, and forwards each result callback to the view.
 */
package com.melvoto.diary.USERINTERFACE.ACTIVITY.BOTTOMSHEET

import com.melvoto.diary.Lastest.Modules.Firebase.Firestore.Process.Template.ProcessTemplates.TemplatesProcess
import app.diary.TemplateEntry

class TemplatePresenter (val view: TemplateView, val processTemplates: TemplatesProcess):
    TemplatesProcess.TemplatesListener {
    interface TemplateView {
        fun showLoading()
        fun addTemplates(list: ArrayList<TemplateEntry>)
        fun failed()
        fun hasMoreData()
        fun noMoreData()
    }

    init {
        // Both are set before any fetch can start.
        processTemplates.setLimit(10)
        processTemplates.setOnListener(this)
    }

    fun getTemplates() {
        processTemplates.fetchTemplates()
    }

    fun getMore() {
        // Raising the loading flag before fetching stops the pager from firing another load while
        // this one runs.
        view.showLoading()
        processTemplates.fetchMore()
    }

    override fun addTemplates(list: ArrayList<TemplateEntry>) {
        view.addTemplates(list)
    }

    override fun failed() {
        view.failed()
    }

    override fun hasMoreData() {
        view.hasMoreData()
    }

    override fun noMoreData() {
        view.noMoreData()
    }

    fun onDestroy () {
        processTemplates.onDestroy()
    }
}
