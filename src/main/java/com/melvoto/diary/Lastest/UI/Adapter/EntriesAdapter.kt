/*
 * Gives an expandable list adapter everything it forwards to a presenter: group and child counts,
 * stable ids, binding and clicks, with children addressed by their position inside their group.
 */
package com.melvoto.diary.Lastest.UI.Adapter

import com.melvoto.diary.Lastest.UI.ViewHolder.ChildViewHolder
import com.melvoto.diary.Lastest.UI.ViewHolder.HeaderViewHolder

/**
 * Grouped entries as the expandable list sees them: date groups with entry children.
 */
interface EntriesAdapter {
    fun getGroupCount(): Int

    fun getChildCount(groupPosition: Int): Int

    fun getGroupId(groupPosition: Int): Long

    /**
     * Ids should stay fixed for the same entry across refreshes, since expandable adapters with
     * stable ids rely on them.
     */
    fun getChildId(groupPosition: Int, childPosition: Int): Long

    fun onBindGroupViewHolder(headerViewHolder: HeaderViewHolder, groupPosition: Int, indexPosition: Int)

    fun onBindChildViewHolder(childViewHolder: ChildViewHolder, groupPosition: Int, childPosition: Int, indexPosition: Int)

    fun onClickListener(groupPosition: Int, childPosition: Int)
}
