/*
 * Shows tag names as chips and passes the tapped name to the listener. When homePage is true,
 * position 0 is drawn by setAllText and gets no click handler or selected state from this code;
 * every other position does.
 */
package com.melvoto.diary.Lastest.Activity.Write

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TagChipBinding
import com.melvoto.diary.Lastest.Modules.TagsEngine
import com.melvoto.diary.Lastest.UI.ViewHolder.TagViewHolder2

class TagsListAdapter(val listener: TagsListListener, val context: Context, private val tagTextArray: ArrayList<String>, val tagsEngine: TagsEngine, val homePage: Boolean = false) : RecyclerView.Adapter<TagViewHolder2>() {

    val TAG = TagSelectionAdapter::class.java.simpleName

    override fun getItemCount(): Int = tagTextArray.size

    override fun onBindViewHolder(holder: TagViewHolder2, i: Int) {
        holder.setText(tagTextArray[i])
        if (homePage && i == 0) {
            holder.setAllText()
        } else {
            holder.addTag.setOnClickListener {
                // The name is read by position at tap time rather than captured at bind time.
                listener.clickedOnTagsListView(tagTextArray[i])
            }
            holder.setSelectedState()
        }
    }

    interface TagsListListener {
        fun clickedOnTagsListView(tag: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder2 {
        val binding = TagChipBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TagViewHolder2(context, binding, tagsEngine)
    }
}
