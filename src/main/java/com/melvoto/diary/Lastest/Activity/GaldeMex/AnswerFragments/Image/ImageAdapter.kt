/*
 * Shows picked image paths in a RecyclerView, led by an add tile while fewer than maximumCount
 * images are held. The list passed in is used directly, so removals made here change the caller's
 * list, and the caller's own additions appear once reload runs. add_image_button sets both the
 * item count and the type at position 0, so checkAddImageButton must run after every list change
 * and before the data set is refreshed. Taps go back through ImageAdapterListener: the add tile
 * calls addImage, and an image calls clickedOnImage with its list index.
 */
package com.melvoto.diary.Lastest.Activity.GaldeMex.AnswerFragments.Image

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.databinding.AddImageItemBinding
import app.databinding.ItemImageGaldeMexBinding

class ImageAdapter(
  val listener: ImageAdapterListener,
  val maximumCount: Int,
  val imagesAdded: ArrayList<String>,
  var disableImageButton: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val TAG = ImageAdapter::class.simpleName

    interface ImageAdapterListener {
        fun clickedOnImage(index: Int)
        fun addImage()
    }

    private val TYPE_ADD_IMAGE = 1
    private val TYPE_IMAGE_ADDED = 2
    /**
     * Holds the result of the last checkAddImageButton call and stays stale until that runs again
     * after the list changes.
     */
    private var add_image_button = true

    init {
        checkAddImageButton()
    }

    fun addImage(url: String) {
        imagesAdded.add(url)
        checkAddImageButton()
        notifyDataSetChanged()
    }

    fun checkAddImageButton() {
        add_image_button = imagesAdded.size < maximumCount
    }

    fun removeImage(url: String) {
        imagesAdded.remove(url)
        checkAddImageButton()
    }

    override fun getItemCount(): Int {
        val item = imagesAdded.size
        // With maximumCount 3 and two images this returns 3 (the tile plus two images); with three
        // images the tile is gone and it still returns 3.
        return if (add_image_button) item + 1 else item
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0 && add_image_button) {
            TYPE_ADD_IMAGE
        } else {
            TYPE_IMAGE_ADDED
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        if (getItemViewType(i) == TYPE_IMAGE_ADDED) {

            // While the add button is shown it takes position 0, shifting the images by one
            val index = if (add_image_button) i - 1 else i
            val hold = holder as ImageAddedViewHolder
            hold.setImage(imagesAdded[index])

            hold.close.setOnClickListener {
                // Removes by the index captured at bind time; reload then rebinds every row, so
                // the remaining captured indices match the list again.
                imagesAdded.removeAt(index)
                reload()
            }

            hold.itemView.setOnClickListener {
                listener.clickedOnImage(index)
            }

            if (disableImageButton) {
                hold.close.visibility = View.GONE
            }
        } else {
            val addImageViewHolder = holder as AddImageViewHolder
            addImageViewHolder.itemView.setOnClickListener {
                listener.addImage()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_ADD_IMAGE) {
            val addImageItemBinding = AddImageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            AddImageViewHolder(addImageItemBinding)
        } else {
            val itemImageGaldeMexBinding =
                ItemImageGaldeMexBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ImageAddedViewHolder(itemImageGaldeMexBinding)
        }
    }

    fun reload() {
        checkAddImageButton()
        notifyDataSetChanged()
    }
}
