/*
 * Feeds an expandable RecyclerView of search results from the presenter, passing each count,
 * stable id and bind call through unchanged with the same group and child positions. Header and
 * row holders share one click listener. On a tap it turns the flat adapter position back into a
 * group/child pair through the expandable item manager, and only taps on entry rows reach the
 * presenter. Every group starts expanded and cannot be toggled by tapping.
 */
package com.melvoto.diary.Lastest.UI.Adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListChildItemForExpandableMinimalMigration1Binding
import app.databinding.ListGroupItemForExpandableMinimalMigration1Binding
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter
import com.melvoto.diary.Lastest.Activity.Search.SearchActivityPresenter
import com.melvoto.diary.Lastest.UI.ViewHolder.ChildViewHolder
import com.melvoto.diary.Lastest.UI.ViewHolder.HeaderViewHolder

/**
 * Expandable search result list: date headers with entry rows, all answered by the presenter.
 */
class DiaryPagesSneakPreviewAdapter(
    private val presenter: SearchActivityPresenter,
    private val expMgr: RecyclerViewExpandableItemManager
) : AbstractExpandableItemAdapter<HeaderViewHolder, ChildViewHolder>() {

    /**
     * A single listener instance serves every holder, so the handler must work out from the tapped
     * view itself which item it belongs to.
     */
    private val itemOnClickListener = View.OnClickListener { v -> onClickItemView(v) }

    init {
        // The ids come from the presenter's getGroupId and getChildId, so those must stay the same
        // for an item whenever the data is refreshed.
        setHasStableIds(true)
    }

    private fun onClickItemView(v: View) {
        // The holder is looked up through the parent RecyclerView; a view whose parent is not a
        // RecyclerView is ignored.
        val holder = (v.parent as? RecyclerView)?.findContainingViewHolder(v) ?: return
        // The manager maps the flat position to a packed group/child value; e.g. with group 0
        // holding two entries, flat 0 is its header, flat 1 is child 0 and flat 2 is child 1.
        val packed = expMgr.getExpandablePosition(holder.adapterPosition)
        val groupPosition = RecyclerViewExpandableItemManager.getPackedPositionGroup(packed)
        val childPosition = RecyclerViewExpandableItemManager.getPackedPositionChild(packed)
        // A header unpacks to child NO_POSITION (-1), so header taps stop here.
        if (childPosition != RecyclerView.NO_POSITION) presenter.onClickListenerAdapter(groupPosition, childPosition)
    }

    override fun getGroupCount(): Int = presenter.getGroupCount()

    override fun getChildCount(groupPosition: Int): Int = presenter.getChildCount(groupPosition)

    override fun getGroupId(groupPosition: Int): Long = presenter.getGroupId(groupPosition)

    override fun getChildId(groupPosition: Int, childPosition: Int): Long = presenter.getChildId(groupPosition, childPosition)

    override fun onCreateGroupViewHolder(parent: ViewGroup, viewType: Int): HeaderViewHolder = HeaderViewHolder(
        ListGroupItemForExpandableMinimalMigration1Binding.inflate(LayoutInflater.from(parent.context), parent, false),
        itemOnClickListener
    )

    override fun onCreateChildViewHolder(parent: ViewGroup, viewType: Int): ChildViewHolder = ChildViewHolder(
        ListChildItemForExpandableMinimalMigration1Binding.inflate(LayoutInflater.from(parent.context), parent, false),
        itemOnClickListener
    )

    override fun onBindGroupViewHolder(holder: HeaderViewHolder, groupPosition: Int, viewType: Int) {
        presenter.onBindGroupViewHolder(holder, groupPosition, viewType)
    }

    override fun onBindChildViewHolder(holder: ChildViewHolder, groupPosition: Int, childPosition: Int, viewType: Int) {
        presenter.onBindChildViewHolder(holder, groupPosition, childPosition, viewType)
    }

    /**
     * Returning false ignores header taps for expanding or collapsing, and all groups start
     * expanded, so every result row stays visible.
     */
    override fun onCheckCanExpandOrCollapseGroup(holder: HeaderViewHolder, groupPosition: Int, x: Int, y: Int, expand: Boolean): Boolean = false

    override fun getInitialGroupExpandedState(groupPosition: Int): Boolean = true
}
