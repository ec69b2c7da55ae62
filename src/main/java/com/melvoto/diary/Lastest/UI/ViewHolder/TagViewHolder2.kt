/*
 * Shows a tag's label as the emoji that TagsEngine gives for it followed by the name, or the "all"
 * string. It keeps the selected state in a private flag that is copied onto the chip.
 * switchTagSelection reads that flag, so change the state through setChecked or removeChecked
 * rather than on addTag directly, or the flag and the chip fall out of step.
 */
package com.melvoto.diary.Lastest.UI.ViewHolder

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TagChipBinding
import com.google.android.material.chip.Chip
import com.melvoto.diary.Lastest.Modules.TagsEngine
import com.melvoto.diary.R

/**
 * A tag chip showing the tag's emoji and name; it can be toggled between selected and not.
 */
class TagViewHolder2(
    private val context: Context,
    binding: TagChipBinding,
    private val tagsEngine: TagsEngine
) : RecyclerView.ViewHolder(binding.root) {

    val addTag: Chip = binding.chip
    /**
     * Starts false, so the first switchTagSelection call selects the chip.
     */
    private var checked = false

    fun setText(text: String) {
        addTag.text = tagsEngine.emojiForTag(text) + " " + text
    }

    fun setAllText() {
        addTag.text = context.getString(R.string.all)
    }

    fun setSelectedState() {
        setChecked()
    }

    fun setChecked() {
        checked = true
        addTag.isCheckable = true
        addTag.isChecked = true
        addTag.isCloseIconVisible = true
    }

    /**
     * Only this path sets a text colour; setChecked leaves whatever colour the chip has.
     */
    fun removeChecked(textColor: Int) {
        checked = false
        addTag.isChecked = false
        addTag.isCloseIconVisible = false
        addTag.setTextColor(textColor)
    }

    /**
     * Flips the chip and returns the new state.
     */
    fun switchTagSelection(textColor: Int): Boolean {
        if (checked) removeChecked(textColor) else setChecked()
        return checked
    }
}
