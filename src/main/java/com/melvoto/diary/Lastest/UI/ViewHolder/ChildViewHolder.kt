package com.melvoto.diary.Lastest.UI.ViewHolder

import android.content.Context
import android.view.View
import androidx.core.text.HtmlCompat
import app.databinding.ListChildItemForExpandableMinimalMigration1Binding
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder
import com.melvoto.diary.Lastest.UI.ImageLoader.ImageLoader2

/**
 * One entry preview row: time, title, text and the first image with the number of images.
 */
class ChildViewHolder(
    private val binding: ListChildItemForExpandableMinimalMigration1Binding,
    listener: View.OnClickListener
) : AbstractExpandableItemViewHolder(binding.root) {

    init {
        itemView.setOnClickListener(listener)
    }

    fun setTime(time: String?) {
        binding.tvTime.text = time
    }

    fun setTitle(title: String?) {
        binding.tvTitle.text = title
        binding.tvTitle.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * The html form is shown when present, otherwise the plain text.
     */
    fun setEntry(data: String?, html: String?) {
        binding.tvEntry.text = if (html != null) HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT).trim() else data
    }

    /**
     * Shows image when there is one; the count is shown only when the entry holds more than one.
     */
    fun setImages(context: Context, imageCount: Int, image: Any?, width: Int, height: Int) {
        if (image == null) {
            binding.ivImage.visibility = View.GONE
        } else {
            binding.ivImage.visibility = View.VISIBLE
            ImageLoader2().loadImage(context, image, binding.ivImage, width, height)
        }
        binding.tvImageCount.visibility = if (imageCount > 1) View.VISIBLE else View.GONE
        binding.tvImageCount.text = imageCount.toString()
    }
}
