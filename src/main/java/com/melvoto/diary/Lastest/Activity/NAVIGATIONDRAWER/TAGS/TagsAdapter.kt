/*
 * Shows the tag list by passing item count and binding to TagsPresenter, so the adapter holds no
 * tag data of its own. Each row is a TagViewHolder built from an inflated
 * RecyclerviewTagsNewBinding, along with the padding, screen width and column count given to the
 * constructor. A tap resolves the row's holder and hands its adapter position to the presenter.
 */
package com.melvoto.diary.Lastest.Activity.NAVIGATIONDRAWER.TAGS

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melvoto.diary.Lastest.UI.ViewHolder.TagViewHolder
import app.databinding.RecyclerviewTagsNewBinding
import com.h6ah4i.android.widget.advrecyclerview.utils.RecyclerViewAdapterUtils

class TagsAdapter(
    val presenter: TagsPresenter, val padding: Int, val columnCount: Int, val width: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A single listener instance is shared by every holder, so the tapped row must be worked out
     * from the clicked view.
     */
    private val mItemOnClickListener: View.OnClickListener =
        View.OnClickListener { v -> onClickItemView(v) }

    private fun onClickItemView(v: View) {
        // The !! throws if the clicked view is not inside a RecyclerView item.
        val viewHolder = RecyclerViewAdapterUtils.getViewHolder(v)!!
        val position = viewHolder.adapterPosition
        presenter.onClickItem(position)
    }

    override fun getItemCount(): Int {
        return presenter.getItemCount()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        presenter.onBindViewHolder(holder, position)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RecyclerviewTagsNewBinding.inflate(
            LayoutInflater.from(viewGroup.context), viewGroup, false
        )
        return TagViewHolder(
            binding,
            mItemOnClickListener,
            padding, width, columnCount
        )
    }

}
