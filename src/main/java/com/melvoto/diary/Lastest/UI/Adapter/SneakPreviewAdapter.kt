/*
 * Builds the expandable entries list of the home pages and leaves all data decisions to
 * EntriesHomePresenter. The presenter's group view type picks the header holder: a date header, a
 * single-line chip row of tags that scrolls sideways, or a zero-height empty group. Each kind of
 * group holder is bound through the matching presenter overload. Entry rows share one click
 * listener, which maps the tapped view back to a group and child before calling the presenter.
 */
package com.melvoto.diary.Lastest.UI.Adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListChildItemForExpandableMinimalMigration1Binding
import app.databinding.ListGroupItemForExpandableMinimalMigration1Binding
import com.google.android.material.chip.ChipGroup
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter
import com.melvoto.diary.Lastest.Activity.EntriesSnipet.BaseHomeFragment.EntriesHomePresenter
import com.melvoto.diary.Lastest.UI.ViewHolder.ChildViewHolder
import com.melvoto.diary.Lastest.UI.ViewHolder.EmptyGroupViewHolder
import com.melvoto.diary.Lastest.UI.ViewHolder.HeaderViewHolder
import com.melvoto.diary.Lastest.UI.ViewHolder.TagsViewHolder

/**
 * Expandable entries list of the home-style pages: date headers (or the presenter's top layout)
 * with entry rows under them. Counts, ids, binding and clicks are answered by the presenter.
 */
class SneakPreviewAdapter(
    private val activity: FragmentActivity?,
    private val presenter: EntriesHomePresenter,
    private val expMgr: RecyclerViewExpandableItemManager
) : AbstractExpandableItemAdapter<RecyclerView.ViewHolder, ChildViewHolder>() {

    /**
     * One instance serves every header and row, so the item is found from the view at click time.
     */
    private val itemOnClickListener = View.OnClickListener { v -> onClickItemView(v) }

    init {
        // ids come from the presenter, so the expandable manager can keep rows stable
        setHasStableIds(true)
    }

    private fun onClickItemView(v: View) {
        // Views without a RecyclerView parent are ignored.
        val holder = (v.parent as? RecyclerView)?.findContainingViewHolder(v) ?: return
        // The flat adapter position is unpacked into a group and a child inside that group.
        val packed = expMgr.getExpandablePosition(holder.adapterPosition)
        val groupPosition = RecyclerViewExpandableItemManager.getPackedPositionGroup(packed)
        val childPosition = RecyclerViewExpandableItemManager.getPackedPositionChild(packed)
        // Header taps unpack to child NO_POSITION (-1) and go no further.
        if (childPosition != RecyclerView.NO_POSITION) presenter.onClickListenerAdapter(groupPosition, childPosition)
    }

    override fun getGroupCount(): Int = presenter.getGroupCount()

    override fun getChildCount(groupPosition: Int): Int = presenter.getChildCount(groupPosition)

    override fun getGroupId(groupPosition: Int): Long = presenter.getGroupId(groupPosition)

    override fun getChildId(groupPosition: Int, childPosition: Int): Long = presenter.getChildId(groupPosition, childPosition)

    /**
     * The returned number must be an ordinal of ViewType, because onCreateGroupViewHolder indexes
     * ViewType.values() with it; e.g. 1 yields TAG.
     */
    override fun getGroupItemViewType(groupPosition: Int): Int = presenter.getGroupItemViewType(groupPosition)

    override fun onCreateGroupViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // A number outside 0..2 throws ArrayIndexOutOfBoundsException here.
        return when (ViewType.values()[viewType]) {
            ViewType.ENTRY -> HeaderViewHolder(
                ListGroupItemForExpandableMinimalMigration1Binding.inflate(LayoutInflater.from(parent.context), parent, false),
                itemOnClickListener
            )
            ViewType.TAG -> {
                // The chip group is kept on one line inside a horizontal scroll view, so a long
                // set of tags scrolls sideways instead of wrapping.
                val scrollView = HorizontalScrollView(parent.context)
                scrollView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                val chipGroup = ChipGroup(parent.context)
                chipGroup.isSingleLine = true
                scrollView.addView(chipGroup)
                // When no activity was given, the parent's context is handed to the tag click.
                TagsViewHolder(scrollView, chipGroup) { name -> presenter.onClickTag(activity ?: parent.context, name) }
            }
            ViewType.THROWBACK -> {
                val view = View(parent.context)
                // A height of 0 keeps the group's slot without drawing anything, while the entries
                // under it still show because every group is expanded.
                view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
                EmptyGroupViewHolder(view)
            }
        }
    }

    override fun onCreateChildViewHolder(parent: ViewGroup, viewType: Int): ChildViewHolder {
        return ChildViewHolder(
            ListChildItemForExpandableMinimalMigration1Binding.inflate(LayoutInflater.from(parent.context), parent, false),
            itemOnClickListener
        )
    }

    override fun onBindGroupViewHolder(holder: RecyclerView.ViewHolder, groupPosition: Int, viewType: Int) {
        // The presenter overload is chosen by the holder's class; a holder of any other class is
        // left unbound.
        when (holder) {
            is HeaderViewHolder -> presenter.onBindGroupViewHolder(holder, groupPosition, viewType)
            is TagsViewHolder -> presenter.onBindGroupViewHolder(holder, groupPosition, viewType)
            is EmptyGroupViewHolder -> presenter.onBindGroupViewHolder(holder, groupPosition, viewType)
        }
    }

    override fun onBindChildViewHolder(holder: ChildViewHolder, groupPosition: Int, childPosition: Int, viewType: Int) {
        presenter.onBindChildViewHolder(holder, groupPosition, childPosition, viewType)
    }

    // groups are always open; tapping a header does not collapse it
    override fun onCheckCanExpandOrCollapseGroup(holder: RecyclerView.ViewHolder, groupPosition: Int, x: Int, y: Int, expand: Boolean): Boolean = false

    override fun getInitialGroupExpandedState(groupPosition: Int): Boolean = true
}
