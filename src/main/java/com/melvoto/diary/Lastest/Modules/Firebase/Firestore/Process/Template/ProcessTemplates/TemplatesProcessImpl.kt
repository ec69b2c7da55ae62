/*
 * Fetches template pages on an IO coroutine and turns each returned snapshot into a TemplateEntry
 * tagged with its document id. It registers itself with GetEntriesApi at construction and passes
 * the last document received as the cursor. Each reply reports paging state before it delivers the
 * page.
 */
package com.melvoto.diary.Lastest.Modules.Firebase.Firestore.Process.Template.ProcessTemplates

import app.diary.TemplateEntry
import com.melvoto.diary.Lastest.Modules.Firebase.Firestore.Process.GetEntries.GetEntriesApi
import com.melvoto.diary.Lastest.Modules.ScopeOwner
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.Query
import datastore.query.EntriesQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TemplatesProcessImpl(
    val getEntries: GetEntriesApi,
    val getQuery: EntriesQuery
) : ScopeOwner(), TemplatesProcess, GetEntriesApi.GetEntriesListener {
    private val TAG = TemplatesProcessImpl::class.simpleName
    private var listener: TemplatesProcess.TemplatesListener? = null

    /**
     * Never reset here, so fetchTemplates and fetchMore both continue after the last page
     * received.
     */
    private var lastdocument: DocumentSnapshot? = null

    private var limit: Long = 10

    init {
        getEntries.setOnListener(this)
    }

    override fun takingTooMuchTimeToLoad() {
    }

    override fun fetchingFromCache() {
    }

    override fun setOnListener(listener: TemplatesProcess.TemplatesListener) {
        this.listener = listener
    }

    /**
     * Runs the query on the scope inherited from ScopeOwner with Dispatchers.IO, reading
     * lastdocument only when the coroutine runs.
     */
    private fun getEntres(q: Query, limit: Long) = scope.launch(Dispatchers.IO) {
        getEntries.getEntries(q, limit, lastdocument)
    }

    override fun fetchMore() {
        fetchTemplates()
    }

    override fun fetchTemplates() {
        val q = getQuery.getTemplates()
        // With a null query nothing is requested and no listener callback fires.
        if (q != null) {
            getEntres(q, limit)
        }
    }

    override fun setLimit(limit: Long) {
        this.limit = limit
    }

    override fun entries(map: List<DocumentSnapshot>, documentSnapshot: DocumentSnapshot) {
        val templates: ArrayList<TemplateEntry> = ArrayList()
        for (document in map) {
            val templateEntry = document.toObject(TemplateEntry::class.java)
            if (templateEntry != null && document.id != null) {
                templateEntry.pageId = document.id
                templates.add(templateEntry)
            }
        }
        // limit is read when the results arrive, so a setLimit call between request and reply
        // changes this check: 10 documents returned after setLimit(20) reports noMoreData.
        if (map.size == limit.toInt())
            listener?.hasMoreData()
        else
            listener?.noMoreData()

        this.lastdocument = documentSnapshot
        listener?.addTemplates(templates)
    }

    override fun failed() {
        listener?.failed()
        listener?.noMoreData()
    }

    override fun onDestroy() {
        getEntries.onDestroy()
    }
}
