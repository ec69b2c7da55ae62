/*
 * Presents the home list of diary entries as an expandable group list, sitting between the view
 * and a HomeEntriesProcess that owns the entries. The presenter registers itself as the process's
 * listener when it is built. Data then flows from the process through these callbacks to the view,
 * and adapter queries flow back through the presenter to the process. When addTopLayout is set, an
 * extra header group (tags or throwback) takes adapter group 0, so positions shift: adapter
 * queries subtract one before reaching the process, and process notifications add one before
 * reaching the view. Changing the header state triggers a full dataset refresh.
 */
package com.melvoto.diary.Lastest.Activity.EntriesSnipet.BaseHomeFragment

import android.content.Context
import app.diary.DiaryEntry
import app.diary.SelectableItem
import app.navigation2.TagNavigator
import app.settings.SubscriptionHoldState
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.ImageRoom
import com.melvoto.diary.Lastest.Modules.TagsEngine
import com.melvoto.diary.Lastest.Modules.Firebase.Firestore.Process.ProcessEntriesHome.HomeEntriesProcess
import com.melvoto.diary.Lastest.UI.Adapter.ViewType
import com.melvoto.diary.Lastest.UI.ViewHolder.ChildViewHolder
import com.melvoto.diary.Lastest.UI.ViewHolder.EmptyGroupViewHolder
import com.melvoto.diary.Lastest.UI.ViewHolder.HeaderViewHolder
import com.melvoto.diary.Lastest.UI.ViewHolder.TagsViewHolder

open class EntriesHomePresenter(
    val view: EntriesHomeView,
    val processEntries: HomeEntriesProcess,
    val tagsEngine: TagsEngine,
    private val openTagsPageWithTagName: TagNavigator
) : HomeEntriesProcess.HomeEntriesListener {

    private val TAG = EntriesHomePresenter::class.simpleName

    /**
     * When true, adapter group 0 is the header and each entry group sits one position higher in
     * the adapter than in the process; position translation in both directions depends on this
     * flag.
     */
    private var addTopLayout: Boolean = false
    /**
     * Which header type group 0 reports; it is read only while addTopLayout is true.
     */
    private var viewTypeHeader: ViewType = ViewType.TAG

    init {
        // Registers this presenter to receive the process callbacks, which the override methods
        // below forward to the view.
        processEntries.setOnListener(this)
    }

    private fun updateTagsView() {
        if (addTopLayout) {
            // Group 0 has no children to notify, so a full refresh lets the top layout rebind with
            // the current tags.
            view.nofifyDatasetChanged()
        }
    }

    fun addEntriesFromLocal(
        documentId: String,
        diary: DiaryEntry
    ) {
        processEntries.addEntryFromLocal(documentId, diary)
    }

    fun changeCurrentyEntriesFromLocal(
        documentId: String,
        diaryEntry: DiaryEntry
    ) {
        processEntries.changeCurrentyEntriesFromLocal(documentId, diaryEntry)
    }

    override fun fetchedFromOffline() {
        view.showRefreshOption()
    }

    /**
     * The header group has no children. Example with the header shown: adapter group 3 asks the
     * process for the child count of its group 2.
     */
    fun getChildCount(groupPosition: Int): Int {
        if (addTopLayout) {
            if (groupPosition == 0) {
                return 0
            } else {
                return processEntries.getChildCount(groupPosition - 1)
            }
        } else return processEntries.getChildCount(groupPosition)
    }

    fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return if (addTopLayout) {
            processEntries.getChildId(groupPosition - 1, childPosition)
        } else processEntries.getChildId(groupPosition, childPosition)
    }

    /**
     * The header adds one group, so 5 process groups become 6 adapter groups.
     */
    fun getGroupCount(): Int {
        return if (addTopLayout) {
            processEntries.getGroupCount() + 1
        } else processEntries.getGroupCount()
    }

    /**
     * The header group reports id 0; any other group uses the id of the process group one position
     * earlier.
     */
    fun getGroupId(groupPosition: Int): Long {
        if (addTopLayout) {
            if (groupPosition == 0) {
                return 0
            } else {
                return processEntries.getGroupId(groupPosition - 1)
            }
        } else return processEntries.getGroupId(groupPosition)
    }

    /**
     * Returns the enum ordinal, so the adapter must map the int back to ViewType in the same
     * order; only adapter group 0 with the header shown can be TAG or THROWBACK.
     */
    fun getGroupItemViewType(groupPosition: Int): Int {
        val viewTypeDecision = if (addTopLayout) {
            if (groupPosition == 0) {
                viewTypeHeader
            } else {
                ViewType.ENTRY
            }
        } else ViewType.ENTRY
        return viewTypeDecision.ordinal
    }

    override fun hasMoreData() {
        view.hasMoreData()
    }

    override fun noMoreData() {
        view.noMoreData()
    }

    override fun noResultsFound() {
        view.noResultsFound()
    }

    /**
     * Process positions move up by one for the adapter when the header exists. In that case the
     * whole list is also refreshed first, so the header rebinds alongside the changed child.
     */
    override fun notifyAdapterChildChanged(groupPosition: Int, childPosition: Int) {
        if (addTopLayout) {
            updateTagsView()
            view.notifyAdapterChildChanged(groupPosition + 1, childPosition)
        } else view.notifyAdapterChildChanged(groupPosition, childPosition)
    }

    override fun notifyAdapterChildRemoved(groupPosition: Int, childPosition: Int) {
        if (addTopLayout) view.notifyAdapterChildRemoved(groupPosition + 1, childPosition)
        else view.notifyAdapterChildRemoved(groupPosition, childPosition)
    }

    /**
     * With the header shown, a process group inserted at 0 is reported at adapter position 1,
     * after a full refresh that rebinds the header.
     */
    override fun notifyAdapterGroupItemInserted(
        key: String,
        groupPosition: Int
    ) {
        if (addTopLayout) {
            updateTagsView()
            view.notifyAdapterGroupItemInserted(key, groupPosition + 1)
        } else view.notifyAdapterGroupItemInserted(key, groupPosition)
    }

    override fun notifyAdapterGroupItemRemoved(groupPosition: Int) {

        if (addTopLayout) view.notifyAdapterGroupItemRemoved(groupPosition + 1)
        else view.notifyAdapterGroupItemRemoved(groupPosition)
    }

    override fun notifyDatasetChanged() {
        view.nofifyDatasetChanged()
    }

    /**
     * Only refreshes while a header is shown; without one, no row displays tags.
     */
    fun notifyTagsDatasetChanged() {
        if (addTopLayout) view.nofifyDatasetChanged()
    }

    /**
     * Converts the adapter group to a process group; with the header shown, adapter group 4 binds
     * process group 3.
     */
    fun onBindChildViewHolder(
        holder: ChildViewHolder,
        groupPosition: Int,
        childPosition: Int,
        index: Int
    ) {
        if (addTopLayout) {
            processEntries.onBindChildViewHolder(holder, groupPosition - 1, childPosition, index)
        } else processEntries.onBindChildViewHolder(holder, groupPosition, childPosition, index)
    }

    fun onBindGroupViewHolder(
        holder: HeaderViewHolder,
        groupPosition: Int,
        index: Int
    ) {
        if (addTopLayout) {
            if (groupPosition == 0) {
                // the top layout has no entry group to bind
            } else processEntries.onBindGroupViewHolder(holder, groupPosition - 1, index)
        } else processEntries.onBindGroupViewHolder(holder, groupPosition, index)
    }

    /**
     * Each bind reloads the current tag list from the process, so refreshing group 0 is enough to
     * show changed tags.
     */
    fun onBindGroupViewHolder(
        holder: TagsViewHolder,
        groupPosition: Int,
        index: Int
    ) {
        holder.setListOfTags(processEntries.getListOfTags())
    }

    /**
     * Nothing is bound for this holder type.
     */
    fun onBindGroupViewHolder(
        holder: EmptyGroupViewHolder,
        groupPosition: Int,
        index: Int
    ) {
    }

    fun onClickListenerAdapter(
        groupPosition: Int,
        childPosition: Int
    ) {
        if (addTopLayout) {
            if (groupPosition == 0) {
                processEntries.onClickListener(0, childPosition)
            } else {
                processEntries.onClickListener(groupPosition - 1, childPosition)
            }
        } else processEntries.onClickListener(groupPosition, childPosition)
    }

    fun onClickTag(context: Context, name: String) {
        // The view is told to refresh on resume before the tag page is opened for this tag name.
        view.refreshPageOnResume()
        openTagsPageWithTagName.open(context, name)
    }

    fun onDestroy() {
        processEntries.onDestroy()
    }

    override fun onOpenDocument(
        id: String,
        diaryEntry: DiaryEntry,
        images: ArrayList<ImageRoom>,
        selectableItems: ArrayList<SelectableItem>
    ) {
        view.openDocument(id, diaryEntry, images, selectableItems)
    }

    fun removeEntriesFromLocal(documentId: String) {
        processEntries.removeEntriesFromLocal(documentId)
    }

    override fun removeNoContentDialog() {
        view.removeNoContentDialog()
    }

    /**
     * A full refresh is needed because removing the header moves every entry group down by one
     * position.
     */
    fun removeTopLayout() {
        addTopLayout = false
        view.nofifyDatasetChanged()
    }

    fun setContext(context: Context) {
        processEntries.setContext(context)
    }

    fun setTagsEnabled() {
        // The tags header is shown only when SubscriptionHoldState.isAvailable() returns true;
        // otherwise the flag, header type and list stay unchanged.
        if (SubscriptionHoldState.isAvailable()) {
            addTopLayout = true
            viewTypeHeader = ViewType.TAG
            view.nofifyDatasetChanged()
        }
    }

    /**
     * Unlike setTagsEnabled, this switches to the throwback header with no availability check.
     */
    fun setThrowback() {
        addTopLayout = true
        viewTypeHeader = ViewType.THROWBACK
        view.nofifyDatasetChanged()
    }

    override fun showLoading() {
        view.showMainLoading()
    }

    override fun showNoContentDialog() {
        view.showNoContentDialog()
    }

    var count: Int = 0

    override fun takingTooMuchTimeToLoad() {
        view.takingTooMuchTimeToLoad()
    }

    /**
     * Implemented by the screen hosting the list; positions passed to its notify methods are
     * already adapter positions, header offset included.
     */
    interface EntriesHomeView {
        fun hasMoreData()
        fun noMoreData()
        fun noResultsFound()
        fun nofifyDatasetChanged()
        fun notifyAdapterChildChanged(groupPosition: Int, childPosition: Int)
        fun notifyAdapterChildRemoved(groupPosition: Int, childPosition: Int)
        fun notifyAdapterGroupItemInserted(key: String, groupPosition: Int)
        fun openDocument(
            id: String,
            diaryEntry: DiaryEntry,
            images: ArrayList<ImageRoom>,
            selectableItems: ArrayList<SelectableItem>
        )

        fun removeNoContentDialog()
        fun showLoading()
        fun notifyAdapterGroupItemRemoved(groupPosition: Int)
        fun showMainLoading()
        fun showNoContentDialog()
        fun takingTooMuchTimeToLoad()
        fun showRefreshOption()
        fun refreshPageOnResume()
    }
}
