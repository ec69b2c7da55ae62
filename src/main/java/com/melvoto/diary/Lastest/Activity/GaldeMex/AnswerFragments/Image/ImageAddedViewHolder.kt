/*
 * Binds one picked image: setImage has Glide load the given path or URL, center-cropped, into
 * ivImage, while close is exposed so the adapter can attach removal to it or hide it.
 */
package com.melvoto.diary.Lastest.Activity.GaldeMex.AnswerFragments.Image

import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import app.databinding.ItemImageGaldeMexBinding

class ImageAddedViewHolder(binding: ItemImageGaldeMexBinding) : RecyclerView.ViewHolder(binding.root) {

    val image: ImageView = binding.ivImage
    val close: ImageView = binding.ivClose

    fun setImage(file: String) {
        Glide.with(itemView.context)
            .load(file)
            .centerCrop()
            .into(image)
    }
}
