/*
 * A RecyclerView adapter that holds no data of its own: it forwards item count, view types,
 * binding and clicks to CalendarPresenter. It picks one of three layouts by view type. All holders
 * get one shared click listener, which finds the tapped view's holder and reports that holder's
 * position back to the presenter.
 */
package com.melvoto.diary.Lastest.Activity.NAVIGATIONDRAWER.Calendar

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.databinding.CalendarMoreButtonBinding
import app.databinding.ListChildItemForExpandableMinimalMigration1Binding
import app.databinding.ListGroupItemForExpandableMinimalMigration1Binding

import com.melvoto.diary.Lastest.UI.ViewHolder.ChildViewHolder
import com.melvoto.diary.Lastest.UI.ViewHolder.HeaderViewHolder
import com.melvoto.diary.Lastest.UI.ViewHolder.MoreButtonViewHolder

import com.h6ah4i.android.widget.advrecyclerview.utils.RecyclerViewAdapterUtils

class CalendarAdapter(val presenter: CalendarPresenter) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This single instance is passed to every holder created below, so each row type reaches
     * onClickItemView.
     */
    private val mItemOnClickListener = View.OnClickListener { v -> onClickItemView(v) }

    private fun onClickItemView(v: View) {
        // Finds the ViewHolder whose item view contains v; the !! throws if v sits outside any
        // holder.
        val holder: RecyclerView.ViewHolder = RecyclerViewAdapterUtils.getViewHolder(v)!!
        val adapterPosition = holder.adapterPosition
        this.presenter.onClickItem(adapterPosition)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        this.presenter.onBindViewHolder(holder, position)
    }

    override fun getItemViewType(position: Int): Int {
        // Row 0 is always the header type, whatever the presenter says; the presenter is asked
        // only for rows 1 and up.
        if (position == 0) {
            return 0
        } else return this.presenter.getItemViewType(position)
    }

    override fun getItemCount(): Int {
        return this.presenter.getItemCount()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 0 gives the group header and type 1 the more button; any other value, for example
        // 2, falls to the child row.
        return when (viewType) {
            0 -> {
                // attachToRoot is false because RecyclerView attaches the view itself; parent is
                // still passed for its layout params.
                val bindingGroup =
                    ListGroupItemForExpandableMinimalMigration1Binding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                HeaderViewHolder(bindingGroup, mItemOnClickListener)
            }

            1 -> {
                val moreButton = CalendarMoreButtonBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                MoreButtonViewHolder(moreButton, mItemOnClickListener)
            }

            else -> {
                val bindingChild =
                    ListChildItemForExpandableMinimalMigration1Binding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                ChildViewHolder(bindingChild, mItemOnClickListener)
            }
        }
    }
}
