/*
 * Pages through guide documents with a cursor, turning each snapshot into a GaldeMexEntry plus its
 * raw JSON, and opens single guides after a version check and a premium check. Construction
 * registers this object as the GetDocuments listener, so results from get() arrive asynchronously
 * through entries() or failed(). Opening by id goes through DocumentLoader, whose callback feeds
 * the second open overload, which hands the guide to GaldeMexLauncher. Every outcome goes through
 * listener?, so calls made before setOnListener lose their callbacks.
 */
package com.melvoto.diary.Lastest.Modules.Firebase.Firestore.Process.ProcessGaldeMex

import android.app.Activity
import app.anonymity.NotAnonymousChecker
import app.firestore3.ReferenceProvider
import galdemex.ApiDetails
import galdemex.GaldeMexEntry
import app.galdemex.GaldeMexLauncher
import app.settings.SubscriptionHoldState
import com.melvoto.diary.Lastest.Modules.Firebase.Firestore.NewGetDocuments.GetDocuments
import com.google.firebase.firestore.DocumentSnapshot
import com.google.gson.GsonBuilder
import datastore.query.EntriesQuery
import document.fetch.DocumentLoader

class GaldeMexProcessImpl(
    private val newGetDocuments: GetDocuments,
    private val getQuery: EntriesQuery,
    private val openGaldeMexActivity: GaldeMexLauncher,
    private val getDocument: DocumentLoader,
    private val datastoreReferences: ReferenceProvider,
    private val isUserNotAnnonymous: NotAnonymousChecker
) : GaldeMexProcess, GetDocuments.GetDocumentsListener {

    private val TAG = GaldeMexProcessImpl::class.simpleName
    private var listener: GaldeMexProcess.GaldeMexListener? = null

    /**
     * Cursor for the next page, set on each entries() callback and never cleared here, so each
     * get() continues after the previous page.
     */
    private var lastDocumentSnapshot: DocumentSnapshot? = null

    /**
     * Requested page size, and also the count that entries() compares against to decide between
     * hasMoreData and noMoreData.
     */
    private val limit: Long = 10

    private val gson = GsonBuilder().create()

    // Highest guide version this client can open
    private val version = 3

    init {
        newGetDocuments.setOnListener(this)
    }

    private fun getGaldeMexEntryFromSnapshot(documentSnapshot: DocumentSnapshot): GaldeMexEntry? {
        return documentSnapshot.toObject(GaldeMexEntry::class.java)
    }

    private fun getJsonStringFromSnapshot(documentSnapshot: DocumentSnapshot): String {
        // data is null for a missing document, and Gson serializes null as the text null.
        val map = documentSnapshot.data
        return gson.toJson(map)
    }

    override fun entries(map: List<DocumentSnapshot>, documentSnapshot: DocumentSnapshot) {
        val galdeMexEntries: ArrayList<GaldeMexEntry> = ArrayList()
        val guidesRaw: HashMap<String, String> = HashMap()
        this.lastDocumentSnapshot = documentSnapshot
        for (document in map) {
            val galdeMexEntry = getGaldeMexEntryFromSnapshot(document)
            // Entries without a template_id are dropped because the raw JSON map is keyed by it; a
            // repeated template_id overwrites the earlier JSON while both entries stay in the
            // list.
            if (galdeMexEntry != null && galdeMexEntry.template_id != null) {
                val templateId = galdeMexEntry.template_id!!
                val string = getJsonStringFromSnapshot(document)
                guidesRaw[templateId] = string
                galdeMexEntries.add(galdeMexEntry)
            }
        }
        listener?.displayResult(galdeMexEntries, guidesRaw)
        // Counts fetched documents, not kept entries: a full page of 10 means another page may
        // exist, and anything fewer ends paging.
        if (map.size == limit.toInt()) {
            listener?.hasMoreData()
        } else {
            listener?.noMoreData()
        }
    }

    /**
     * Only ends paging; the UI gets no error callback for a failed page.
     */
    override fun failed() {
        listener?.noMoreData()
    }

    override fun takingTooMuchTimeToLoad() {
    }

    override fun fetchingFromCache() {
    }

    override fun get() {
        // A null query skips the request and ends paging through failed().
        val s = getQuery.getGaldeMex("en-us", version)
        if (s != null) newGetDocuments.getEntries("GUIDED_JOURNAL", s, limit, lastDocumentSnapshot)
        else failed()
    }

    override fun setOnListener(listener: GaldeMexProcess.GaldeMexListener) {
        this.listener = listener
    }

    override fun onDestroy() {
        newGetDocuments.onDestroy()
        getDocument.onDestroy()
    }

    override fun open(activity: Activity, template_id: String, index: Int?) {
        // Replaces the listener from any earlier open call, capturing this call's activity,
        // template_id and index for the reply.
        getDocument.setOnListener(object : DocumentLoader.DocumentLoaderListener {
            override fun taskNotComplete() {
            }

            override fun document(documentId: String, documentSnapshot: DocumentSnapshot) {
                val galdeMexEntry = getGaldeMexEntryFromSnapshot(documentSnapshot)
                if (galdeMexEntry != null) {
                    listener?.removeProgress()
                    // Guides newer than this client are refused: a stored version of 4 against 3
                    // triggers galdeMexNotSupported, while 3 or lower opens.
                    if (galdeMexEntry.version <= version) {
                        this@GaldeMexProcessImpl.open(activity, template_id, getJsonStringFromSnapshot(documentSnapshot), galdeMexEntry.premium_only, galdeMexEntry.name, galdeMexEntry.category, galdeMexEntry.api_details, index)
                    } else {
                        listener?.galdeMexNotSupported()
                    }
                } else {
                    // A document that maps to no entry is handled like a fetch failure, removing
                    // progress and showing the error.
                    failedFetchingDocument(template_id)
                }
            }

            override fun failedFetchingDocument(documentId: String) {
                listener?.removeProgress()
                listener?.showFailedToFetchGuide()
            }

            override fun takingTooMuchTimeToLoadGetDocument() {
            }
        })
        // Progress is shown before the request so that the removeProgress calls in each reply path
        // pair with it.
        listener?.fetchingGuideId()
        getDocument.getEntries(datastoreReferences.getGaldeMexReference("en-us"), template_id)
    }

    override fun open(activity: Activity, template_id: String, document: String, premium: Boolean, name: String?, category: String?, apiDetails: ApiDetails?, index: Int?) {
        // Premium guides open only when SubscriptionHoldState.isZ is true and the user is not
        // anonymous; with isZ true and an anonymous user, nothing happens and no callback fires;
        // with isZ false, the subscribe prompt is shown.
        if (premium) {
            if (SubscriptionHoldState.isZ) {
                if (isUserNotAnnonymous.notAnnonymous()) {
                    openGuide(activity, template_id, document, name, category, apiDetails, index)
                }
            } else {
                listener?.showSubscribeToPremium()
            }
        } else {
            openGuide(activity, template_id, document, name, category, apiDetails, index)
        }
    }

    /**
     * Public and skips the premium check, so callers reaching it directly must gate premium guides
     * themselves.
     */
    fun openGuide(activity: Activity, template_id: String, document: String, name: String?, category: String?, apiDetails: ApiDetails?, index: Int? = null) {
        openGaldeMexActivity.open(activity, template_id, document, name, category, apiDetails, index)
    }
}
