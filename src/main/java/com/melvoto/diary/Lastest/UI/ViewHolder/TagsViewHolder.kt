package com.melvoto.diary.Lastest.UI.ViewHolder

import android.view.LayoutInflater
import android.widget.HorizontalScrollView
import app.databinding.TagChipBinding
import com.google.android.material.chip.ChipGroup
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder

/**
 * Top row of the entries list with one chip per tag; a tap on a chip passes the tag name on.
 */
class TagsViewHolder(
    scrollView: HorizontalScrollView,
    private val chipGroup: ChipGroup,
    private val onTagClicked: (String) -> Unit
) : AbstractExpandableItemViewHolder(scrollView) {

    fun setListOfTags(tags: ArrayList<String>) {
        chipGroup.removeAllViews()
        val inflater = LayoutInflater.from(chipGroup.context)
        for (tag in tags) {
            val chipBinding = TagChipBinding.inflate(inflater, chipGroup, true)
            chipBinding.chip.text = tag
            chipBinding.chip.setOnClickListener { onTagClicked(tag) }
        }
    }
}
