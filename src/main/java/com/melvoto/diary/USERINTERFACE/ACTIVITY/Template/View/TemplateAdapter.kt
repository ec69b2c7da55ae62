/*
 * Shows TemplateEntry names in a RecyclerView list and turns a tapped row into a call to
 * TemplateOpenListener.open. The adapter passes itself to each TemplateViewHolder as its
 * ItemSelectListener, so a click comes back to onSelect as a position, which is looked up in the
 * same data list used for binding.
 */
package com.melvoto.diary.USERINTERFACE.ACTIVITY.Template.View

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.databinding.ItemTemplatePreviewBinding

import app.diary.TemplateEntry

/**
 * data is held by reference, so rows reflect whatever the owner adds or removes, once the owner
 * notifies the adapter.
 */
class TemplateAdapter(
    val data: ArrayList<TemplateEntry>,
    val listener: TemplateOpenListener
) : RecyclerView.Adapter<TemplateViewHolder>(), TemplateViewHolder.ItemSelectListener {

    val TAG = TemplateAdapter::class.simpleName

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: TemplateViewHolder, position: Int) {
        val name = data[position].name
        // A null name binds as an empty string, so a recycled row does not keep the previous
        // entry's text.
        holder.setName(name ?: "")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateViewHolder {
        val binding = ItemTemplatePreviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TemplateViewHolder(binding, this)
    }

    /**
     * The position comes from TemplateViewHolder.onClick, which already filters out NO_POSITION
     * before calling here.
     */
    override fun onSelect(position: Int) {
        val templateEntry = data[position]
        listener.open(templateEntry)
    }

    interface TemplateOpenListener {
        fun open(templateEntry: TemplateEntry)
    }
}
