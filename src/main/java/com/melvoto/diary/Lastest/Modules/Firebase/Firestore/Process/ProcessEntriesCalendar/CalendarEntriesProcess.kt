/*
 * Defines the contract between a calendar screen and the object that loads and shows its diary
 * entries. The caller registers a CalendarEntriesListener and a Context, then requests entries for
 * a date range. The same object answers RecyclerView adapter calls: item count, view type, binding
 * and clicks. Results and state changes go back through the listener. The local add, change and
 * remove methods identify entries by document id.
 */
package com.melvoto.diary.Lastest.Modules.Firebase.Firestore.Process.ProcessEntriesCalendar

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.ImageRoom
import app.diary.DiaryEntry
import app.diary.SelectableItem
import java.util.Date

interface CalendarEntriesProcess {

    fun setOnListener(onHomeEntriesListener: CalendarEntriesListener)

    fun setContext(context: Context)

    fun getItemCount(): Int

    fun getItemViewType(position: Int): Int

    /**
     * The call returns Unit, so the entries for the range cannot come back as a return value; the
     * listener's callbacks are the only declared route to the caller.
     */
    fun getEntries(startDate: Date, endDate: Date)

    fun addEntriesFromLocal(documentId: String, entry: DiaryEntry)

    fun changeCurrentyEntriesFromLocal(documentId: String, entry: DiaryEntry)

    /**
     * This is the only mutation method here that returns a value; what the Boolean means is left
     * to the implementation.
     */
    fun removeEntriesFromLocal(documentId: String): Boolean

    fun onDestroy()

    fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int)

    fun onClickItem(position: Int)

    interface CalendarEntriesListener {

        // Passes the document id with its entry plus image and selectable lists, so the receiver
        // gets everything needed to open it in one call.
        fun openDocument(
            documentId: String,
            diaryEntry: DiaryEntry,
            listOfImages: ArrayList<ImageRoom>,
            listOfSelectables: ArrayList<SelectableItem>
        )

        fun notifyItemAdded()

        fun displayDayMonthYear()

        fun addCalendarDay(year: Int, month: Int, day: Int)

        fun noItemsFound()

        fun noOfItemsFound(noOfItems: Int, moreResults: Boolean)

        fun loadMore()
    }
}
