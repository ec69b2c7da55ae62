/*
 * Wraps an inflated add-image item layout for a RecyclerView and exposes its image view to the
 * adapter that binds it.
 */
package com.melvoto.diary.Lastest.Activity.GaldeMex.AnswerFragments.Image

import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import app.databinding.AddImageItemBinding

class AddImageViewHolder(binding: AddImageItemBinding) : RecyclerView.ViewHolder(binding.root) {

    val image: ImageView = binding.ivImage
}
