/*
 * Shows tag chips in a RecyclerView and flips a tag's selection when either the chip or its close
 * icon is tapped. On bind, the adapter reads the item's stored selected flag to draw the chip. A
 * tap asks the view holder to flip the chip's look, writes the resulting state back into the item
 * and reports an add or a removal to the listener. Items that are not SelectableItem still get
 * click handlers, but they are not labelled, drawn as checked or unchecked, or reported.
 */
package com.melvoto.diary.Lastest.Activity.Write

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TagChipBinding
import app.diary.SelectableItem
import com.melvoto.diary.Lastest.Modules.TagsEngine
import com.melvoto.diary.Lastest.UI.ViewHolder.TagViewHolder2

class TagSelectionAdapter(val listener: TagSelectionListener, val textColor: Int, val context: Context, private val tagTextArray: ArrayList<Any>, private val tagsEngine: TagsEngine) : RecyclerView.Adapter<TagViewHolder2>() {
    val TAG = TagSelectionAdapter::class.java.simpleName

    override fun getItemCount(): Int = tagTextArray.size

    /**
     * The state returned by switchTagSelection becomes the item's flag, so the item, the chip and
     * the listener callbacks stay in step.
     */
    fun invertSelection(holder: TagViewHolder2, item: Any, color: Int) {
        val selection: Boolean = holder.switchTagSelection(color)
        if (item is SelectableItem) {
            item.selected = selection
            if (selection) {
                listener.tagAdded(item)
            } else {
                listener.tagRemoved(item)
            }
        }
    }

    override fun onBindViewHolder(holder: TagViewHolder2, i: Int) {
        val item:Any = tagTextArray[i]
        if (item is SelectableItem) {
            holder.setText(item.text)
            if (item.selected) {
                holder.setChecked()
            } else {
                holder.removeChecked(textColor)
            }
        }

        // The handlers are set again on every bind, so a recycled holder always acts on the item
        // now at its position.
        holder.addTag.setOnClickListener {
            invertSelection(holder, item, textColor)
        }
        holder.addTag.setOnCloseIconClickListener {
            invertSelection(holder, item, textColor)
        }
    }

    interface TagSelectionListener {
        fun tagRemoved(item: Any)
        fun tagAdded(item: Any)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder2 {
        val binding = TagChipBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TagViewHolder2(context, binding, tagsEngine)
    }
}
