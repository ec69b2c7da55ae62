/*
 * Defines what a tag-filtered home screen presenter offers: loading entries for a tag, deleting or
 * renaming the tag or its emoji, and paging, with outcomes reported back through TagsListener. It
 * extends HomeEntriesProcess and redeclares its members, so an implementation also serves as the
 * backend for grouped header and child rows.
 */
package app.tags3

import android.content.Context
import com.melvoto.diary.Lastest.Modules.Firebase.Firestore.Process.ProcessEntriesHome.HomeEntriesProcess
import com.melvoto.diary.Lastest.UI.ViewHolder.ChildViewHolder
import com.melvoto.diary.Lastest.UI.ViewHolder.HeaderViewHolder
import app.diary.DiaryEntry
import java.util.ArrayList
import java.util.Date

interface TagsHomeView : HomeEntriesProcess {

    /**
     * Screen callbacks covering progress, failure messages, rename results, and close once the tag
     * is deleted.
     */
    interface TagsListener {
        fun showProgress()
        fun failedEditTags(message: String)
        fun tagRenamedSucessfully(tagName: String)
        fun emojiRenamedSucessfully(tagName: String, emoji: String)
        fun close()
    }

    /**
     * In TagsHomePresenter, true means the entries come from the local store rather than a remote
     * query.
     */
    fun getEntries(listOfTags: ArrayList<String>): Boolean
    fun deleteTag()
    fun renameTag(name: String)
    fun renameEmoji(emoji: String)
    fun setOnEntriesTagsListener(listener: TagsListener)
    fun getEmoji(name: String): String
    fun getLoadMore(): Boolean

    override fun addEntry(documentId: String, diaryEntry: DiaryEntry, date: Date)
    override fun addEntryFromLocal(documentId: String, diaryEntry: DiaryEntry)
    override fun changeCurrentyEntriesFromLocal(documentId: String, diaryEntry: DiaryEntry)
    override fun getChildCount(groupPosition: Int): Int
    override fun getChildId(groupPosition: Int, childPosition: Int): Long
    override fun getGroupCount(): Int
    override fun getGroupId(groupPosition: Int): Long
    override fun getListOfTags(): ArrayList<String>
    override fun onBindChildViewHolder(holder: ChildViewHolder, groupPosition: Int, childPosition: Int, viewType: Int)
    override fun onBindGroupViewHolder(holder: HeaderViewHolder, groupPosition: Int, viewType: Int)
    override fun onClickListener(groupPosition: Int, childPosition: Int)
    override fun onDestroy()
    override fun removeEntriesFromLocal(documentId: String): Boolean
    override fun setContext(context: Context)
    override fun setOnListener(listener: HomeEntriesProcess.HomeEntriesListener)
}
