/*
 * Drives a grid of answer items, with one extra add entry after them when addNew is true. The
 * holder's callbacks come back into this adapter. It changes each item's isSelected, redraws the
 * affected rows and passes the change on to a SelectAnswerClickListener. With multiselect false,
 * onClick keeps exactly one item selected. Otherwise onClick does nothing, and selection changes
 * arrive only through selected and removedSelection.
 */
package com.melvoto.diary.Lastest.Activity.GaldeMex.AnswerFragments.SelectAnswerGuided

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import app.databinding.SelectGaldeMexBinding
import com.melvoto.diary.R
import com.lorvotro.galdemex.DataTypes.Types.SelectSliderAnswerType

class SelectAnswerAdapter(
    val context: FragmentActivity,
    val onClickListener: SelectAnswerClickListener,
    var multiselect: Boolean,
    var addNew: Boolean,
    val isInsideBottomSheet: Boolean = false
) : RecyclerView.Adapter<SelectAnswerViewHolder>(), SelectAnswerViewHolder.ItemClickListener {

    private val TAG = SelectAnswerAdapter::class.simpleName

    /**
     * Passed to every bound holder; nothing in this class changes it from -1.
     */
    private var index_selected = -1

    /**
     * Implemented by the host, which keeps its own list of chosen answers in step with these
     * calls.
     */
    interface SelectAnswerClickListener {
        fun addToMultiSelect(answerType: SelectSliderAnswerType)
        fun removeFromMultiSelect(answerType: SelectSliderAnswerType)
        fun addNew()
        fun singleSelect(answerType: SelectSliderAnswerType)
    }

    private val items = ArrayList<SelectSliderAnswerType>()

    fun setItems(items_contents: ArrayList<SelectSliderAnswerType>) {
        // Appends rather than replaces, so passing the same list twice shows each answer twice; it
        // does not notify, so the caller must refresh the view.
        items.addAll(items_contents)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SelectAnswerViewHolder {
        val itemBinding = SelectGaldeMexBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        val selectAnswerViewHolder = SelectAnswerViewHolder(itemBinding)
        // Registers the adapter so the holder's callbacks reach selected, removedSelection,
        // onClick and addNew here.
        selectAnswerViewHolder.setHomeClickListener(this)
        return selectAnswerViewHolder
    }

    override fun onBindViewHolder(
        holder: SelectAnswerViewHolder,
        position: Int
    ) {
        // Position items.size exists only when addNew makes getItemCount one larger; e.g. with 4
        // items, position 4 is the add entry, which is always drawn unselected.
        if (position == items.size) {
            // Set details for the "Add New" item
            holder.setText(context.getString(R.string.add), false, "＋", position, items.size, isInsideBottomSheet, index_selected, multiselect)
        } else {
            val selectSliderAnswerType = items[position]
            holder.setText(
                selectSliderAnswerType.value,
                selectSliderAnswerType.isSelected,
                selectSliderAnswerType.emoji,
                position,
                items.size,
                isInsideBottomSheet, index_selected, multiselect
            )
        }
    }

    override fun getItemCount(): Int {
        return if (addNew) {
            items.size + 1
        } else {
            items.size
        }
    }

    override fun addNew() {
        onClickListener.addNew()
    }

    fun removeItemAtPosition(position: Int) {
        // Removes without notifying; the caller issues the notify calls and must pass positions
        // that still exist in the shrinking list.
        items.removeAt(position)
    }

    override fun selected(position: Int) {
        val selectSliderAnswerType = items[position]
        selectSliderAnswerType.isSelected = true
        onClickListener.addToMultiSelect(selectSliderAnswerType)
        notifyItemChanged(position)
    }

    override fun removedSelection(position: Int) {
        val selectSliderAnswerType = items[position]
        selectSliderAnswerType.isSelected = false
        // Like selected, this expects a real item position; the add entry's position equals
        // items.size and would index past the end.
        onClickListener.removeFromMultiSelect(items[position])
        notifyItemChanged(position)
    }

    override fun onClick(position: Int) {
        // Only single-select mode acts here; with multiselect true a tap changes nothing in this
        // method.
        if (!multiselect) {
            // Guards against the add entry at position items.size, which has no item to select,
            // though the list is still refreshed below.
            if (position < items.size) {
                // Reset the selection state of all items
                for (item in items) {
                    item.isSelected = false
                }
                // Set the clicked position as selected
                val clickedItem = items[position]
                clickedItem.isSelected = true // Update selection
                onClickListener.singleSelect(clickedItem)
            }
            // Refreshes the whole list because the previously selected row is not tracked and
            // could be anywhere.
            notifyDataSetChanged() // Refresh the entire list
        }
    }
}
