/*
 * Declares cursor-based template paging: fetchTemplates and fetchMore request pages of the set
 * limit, and templates, paging state and failures arrive through TemplatesListener.
 */
package com.melvoto.diary.Lastest.Modules.Firebase.Firestore.Process.Template.ProcessTemplates

import app.diary.TemplateEntry

interface TemplatesProcess {
    interface TemplatesListener {
        fun addTemplates(templates: ArrayList<TemplateEntry>)
        fun noMoreData()
        fun hasMoreData()
        fun failed()
    }

    fun setOnListener(listener: TemplatesListener)

    fun fetchMore()

    fun fetchTemplates()

    fun setLimit(limit: Long)

    fun onDestroy()
}
