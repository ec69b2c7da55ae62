/*
 * Holds one template row's name TextView and reports row clicks as adapter positions to an
 * ItemSelectListener. The click listener is attached once, in init, and setName is called on each
 * bind.
 */
package com.melvoto.diary.USERINTERFACE.ACTIVITY.Template.View

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.databinding.ItemTemplatePreviewBinding

class TemplateViewHolder(
    binding: ItemTemplatePreviewBinding,
    val listener: ItemSelectListener
) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

    val text: TextView = binding.tvTemplateName

    init {
        itemView.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // adapterPosition is NO_POSITION while the item is being removed or its layout is pending,
        // and such clicks are dropped.
        val position = adapterPosition
        if (position != RecyclerView.NO_POSITION) listener.onSelect(position)
    }

    fun setName(name: String) {
        text.text = name
    }

    interface ItemSelectListener {
        fun onSelect(position: Int)
    }
}
