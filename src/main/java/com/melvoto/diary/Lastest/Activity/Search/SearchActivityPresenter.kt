/*
 * A presenter that reads a tag name from the launching intent, builds a tags query from it and
 * passes that to GetEntriesApi. Results come back through a listener that is registered when the
 * presenter is constructed. The request runs in the coroutine scope that ScopeOwner provides, and
 * onDestroy passes teardown on to GetEntriesApi. SearchView2 is the interface the activity
 * implements so the presenter can drive paging and adapter updates.
 */
package com.melvoto.diary.Lastest.Activity.Search

import android.content.Context
import android.content.Intent
import com.melvoto.diary.Lastest.Modules.ScopeOwner
import com.melvoto.diary.Lastest.Modules.TagsEngine
import com.melvoto.diary.Lastest.Modules.Firebase.Firestore.Process.GetEntries.GetEntriesApi
import com.melvoto.diary.Lastest.UI.ViewHolder.ChildViewHolder
import com.melvoto.diary.Lastest.UI.ViewHolder.HeaderViewHolder
import com.google.firebase.firestore.DocumentSnapshot
import app.diary.DiaryEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import datastore.query.EntriesQuery
import app.zenvorio.TagNavigator

class SearchActivityPresenter(
    val view: SearchView2,
    val openSearchActivity: TagNavigator,
    val tagsEngine: TagsEngine,
    val getEntries: GetEntriesApi,
    val getQuery: EntriesQuery,
) : ScopeOwner() {

    init {
        // The listener is set during construction, so it is in place before processIntent makes a
        // request. PresenterEntriesCallback is a nested class, not an inner one, so it holds no
        // reference to the presenter.
        getEntries.setOnListener(PresenterEntriesCallback())
    }

    private val TAG = SearchActivityPresenter::class.simpleName

    fun getGroupId(groupPosition: Int): Long {
        return 0L
    }

    fun getChildCount(groupPosition: Int): Int {
        return 0
    }

    fun getGroupCount(): Int {
        return 0
    }

    fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return 0L
    }

    fun onClickListenerAdapter(groupPosition: Int, childPosition: Int) {
    }

    fun removeEntriesFromLocal(documentId: String) {
    }

    fun addEntriesFromLocal(documentId: String, diary: DiaryEntry) {
    }

    fun changeCurrentyEntriesFromLocal(documentId: String, diaryEntry: DiaryEntry) {
    }

    fun onBindGroupViewHolder(
        holder: HeaderViewHolder,
        groupPosition: Int,
        childPosition: Int,
    ) {
    }

    fun onBindChildViewHolder(
        holder: ChildViewHolder,
        groupPosition: Int,
        childPosition: Int,
        position: Int,
    ) {
    }

    fun getEntries() {
    }

    /**
     * The request runs in the presenter's scope, on the main dispatcher.
     */
    fun processIntent(intent: Intent) = scope.launch(context = Dispatchers.Main) {

        // If the intent carries no tag name, the tag!! below throws inside the launched coroutine.
        val tag = openSearchActivity.getTagName(intent)

        // Passes the tags query together with 10L and null to GetEntriesApi.
        getEntries.getEntries(getQuery.getTagsQuery(tag!!), 10L, null)
    }

    fun setContext(context: Context) {
    }

    /**
     * The activity calls this from its own onDestroy so that GetEntriesApi can release its work.
     */
    fun onDestroy() {
        getEntries.onDestroy()
    }

    /**
     * Receives the outcomes that GetEntriesApi reports: a failure, a list of snapshots with one
     * more snapshot, a slow load, or a fetch from the cache.
     */
    class PresenterEntriesCallback : GetEntriesApi.GetEntriesListener {
        override fun failed() {
        }

        override fun entries(map: List<DocumentSnapshot>, documentSnapshot: DocumentSnapshot) {
        }

        override fun takingTooMuchTimeToLoad() {
        }

        override fun fetchingFromCache() {
        }
    }

    /**
     * hasMoreData, noMoreData and showLoading set the view's paging flags. The notify methods pass
     * group and child positions to the expandable item manager, which keeps every group expanded
     * afterwards.
     */
    interface SearchView2 {
        fun hasMoreData()
        fun noMoreData()
        fun showLoading()
        fun nofifyDatasetChanged()
        fun notifyAdapterChildChanged(groupPosition: Int, childPosition: Int)
        fun notifyAdapterChildRemoved(groupPosition: Int, childPosition: Int)
        fun notifyAdapterGroupItemInserted(key: String, groupPosition: Int)
        fun notifyAdapterGroupItemRemoved(groupPosition: Int)
    }
}
