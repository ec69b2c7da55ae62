/*
 * Declares a paged Firestore document loader: callers register a listener, request pages with
 * getEntries, and receive pages or status through the listener's callbacks.
 */
package com.melvoto.diary.Lastest.Modules.Firebase.Firestore.NewGetDocuments

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.Query

interface GetDocuments {
    interface GetDocumentsListener {
        /**
         * lastVisible is the page's final snapshot; passing it back as documentSnapshot requests
         * the following page.
         */
        fun entries(entries: List<DocumentSnapshot>, lastVisible: DocumentSnapshot)
        fun fetchingFromCache()
        fun failed()
        fun takingTooMuchTimeToLoad()
    }

    fun getEntries(
        id: String,
        query: Query?,
        limit: Long,
        documentSnapshot: DocumentSnapshot?,
        forceFromDefault: Boolean = false,
        forceFromCache: Boolean = false,
        firstTimeLoad: Boolean = false
    )

    fun onDestroy()
    fun reset()
    fun setOnListener(listener: GetDocumentsListener)
    fun forceOffline()
}
