/*
 * Defines the contract for the home screen's entries, shown as a grouped list of headers with
 * child rows. Because it extends EntriesAdapter, an implementation is both the loader and the
 * adapter's data source. The caller registers a HomeEntriesListener and a Context. Entries come in
 * through addEntry and the local add, change and remove methods. The listener then gets group and
 * child positions so it can update the adapter item by item, or refresh it whole.
 */
package com.melvoto.diary.Lastest.Modules.Firebase.Firestore.Process.ProcessEntriesHome

import android.content.Context
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.ImageRoom
import com.melvoto.diary.Lastest.UI.Adapter.EntriesAdapter
import com.melvoto.diary.Lastest.UI.ViewHolder.ChildViewHolder
import com.melvoto.diary.Lastest.UI.ViewHolder.HeaderViewHolder
import app.diary.DiaryEntry
import app.diary.SelectableItem
import java.util.Date

/**
 * Redeclaring the EntriesAdapter members with override adds no new signatures; it only lists here
 * what an implementation must supply for the grouped layout.
 */
interface HomeEntriesProcess: EntriesAdapter {

    fun setOnListener(onHomeEntriesListener: HomeEntriesListener)

    fun setContext(context: Context)

    override fun getGroupCount(): Int

    override fun getChildCount(groupPosition: Int): Int

    override fun getGroupId(groupPosition: Int): Long

    override fun getChildId(groupPosition: Int, childPosition: Int): Long

    fun getListOfTags(): ArrayList<String>

    /**
     * Unlike addEntryFromLocal, this takes a placement Date, so the caller must give a date along
     * with the document id and entry.
     */
    fun addEntry(documentId: String, entry: DiaryEntry, placement: Date)

    fun addEntryFromLocal(documentId: String, entry: DiaryEntry)

    fun changeCurrentyEntriesFromLocal(documentId: String, entry: DiaryEntry)

    fun removeEntriesFromLocal(documentId: String): Boolean

    fun onDestroy()

    /**
     * Both bind methods get positions relative to the group along with an overall indexPosition,
     * so an implementation can use either form.
     */
    override fun onBindGroupViewHolder(
        headerViewHolder: HeaderViewHolder,
        groupPosition: Int,
        indexPosition: Int
    )

    override fun onBindChildViewHolder(
        childViewHolder: ChildViewHolder,
        groupPosition: Int,
        childPosition: Int,
        indexPosition: Int
    )

    override fun onClickListener(groupPosition: Int, childPosition: Int)

    interface HomeEntriesListener {

        fun removeNoContentDialog()

        fun showNoContentDialog()

        fun hasMoreData()

        fun noMoreData()

        fun noResultsFound()

        fun fetchedFromOffline()

        fun onOpenDocument(
            documentId: String,
            diaryEntry: DiaryEntry,
            listOfImages: ArrayList<ImageRoom>,
            listOfSelectables: ArrayList<SelectableItem>
        )

        // Insertions are reported by group id and tag count, while removals and changes use
        // integer positions. Whatever calls these must keep the two forms consistent with the
        // adapter's current layout.
        fun notifyAdapterGroupItemInserted(groupId: String, numTags: Int)

        fun notifyDatasetChanged()

        fun notifyAdapterGroupItemRemoved(positionGroupRemoved: Int)

        fun notifyAdapterChildRemoved(groupPositionAcutal: Int, childPositionActual: Int)

        fun notifyAdapterChildChanged(groupPositionAcutal: Int, childPositionActual: Int)

        fun showLoading()

        fun takingTooMuchTimeToLoad()
    }
}
