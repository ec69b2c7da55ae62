package com.melvoto.diary.Lastest.UI.ViewHolder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RecyclerviewTagsNewBinding

/**
 * One tag card of the tags list; cards share the screen width between columnCount columns.
 */
class TagViewHolder(
    private val binding: RecyclerviewTagsNewBinding,
    listener: View.OnClickListener,
    padding: Int,
    width: Int,
    columnCount: Int
) : RecyclerView.ViewHolder(binding.root) {

    init {
        itemView.setOnClickListener(listener)
        if (columnCount > 0) {
            binding.cardView.layoutParams.width = (width - padding * (columnCount + 1)) / columnCount
        }
    }

    fun setText(text: String) {
        binding.tvTagName.text = text
    }
}
