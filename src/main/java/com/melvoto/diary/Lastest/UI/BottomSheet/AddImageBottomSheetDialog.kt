/*
 * Lets the user add or remove the photos of an entry being written, while holding only references
 * to lists the caller owns. setParameters should run before the sheet is used, because binding and
 * clicks read the fields it sets. Until then the maximum is 0 and the listener null, so the add
 * tiles would refuse with a toast. The first two tiles ask the listener to open the gallery or
 * camera picker; the rest show photos through ImageLoader2. A delete moves the photo object from
 * imageList to imageRemovedList, and datasetChanged refreshes the tiles after changes made
 * elsewhere.
 */
package com.melvoto.diary.Lastest.UI.BottomSheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageActionSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melvoto.diary.Lastest.UI.ImageLoader.ImageLoader2
import com.melvoto.diary.R

/**
 * Bottom sheet of the write screen for the entry's photos: a gallery tile, a camera tile, then the
 * photos already added, each with a delete button. imageList and imageRemovedList are the
 * presenter's own lists: a deleted photo moves from the first to the second.
 */
class AddImageBottomSheetDialog : BottomSheetDialogFragment() {

    interface ImageBottomSheetListener {
        fun imageDeletedFromBottomSheet()
        fun showImageSelector()
        fun showCameraSelector()
    }

    /**
     * With the default of 0 every add is refused, since a size of 0 is already >= 0.
     */
    private var maximumImages: Int = 0
    private var imageList: ArrayList<Any> = ArrayList()
    private var imageRemovedList: ArrayList<Any> = ArrayList()
    private var listener: ImageBottomSheetListener? = null
    private var adapter: ImageSheetAdapter? = null

    fun setParameters(maximumImages: Int, imageList: ArrayList<Any>, imageRemovedList: ArrayList<Any>, listener: ImageBottomSheetListener) {
        this.maximumImages = maximumImages
        // The lists are kept by reference, so removals made here are seen in the caller's lists,
        // and the caller's additions show here after datasetChanged.
        this.imageList = imageList
        this.imageRemovedList = imageRemovedList
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ImageActionSheetBinding.inflate(inflater, container, false)
        adapter = ImageSheetAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = adapter
        binding.ivHideBottomsheet.setOnClickListener { dismiss() }
        return binding.root
    }

    /** Refreshes the photo tiles after the list changed outside the sheet. */
    fun datasetChanged() {
        // Before onCreateView the adapter is null and the call does nothing.
        adapter?.notifyDataSetChanged()
    }

    // A new photo is refused once the list holds the maximum.
    private fun canAddImage(): Boolean {
        // The check runs before the picker opens; e.g. with a maximum of 5, four photos open the
        // picker and five show the toast.
        if (imageList.size >= maximumImages) {
            Toast.makeText(requireContext(), getString(R.string.maximum_images_added_limit_reached), Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }

    private inner class ImageSheetAdapter : RecyclerView.Adapter<ImageSheetAdapter.ImageViewHolder>() {
        private val imageLoader = ImageLoader2()

        inner class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val imageView: ImageView = view.findViewById(R.id.imageView)
            val deleteImageButton: ImageButton = view.findViewById(R.id.imageDeleteButton)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder =
            ImageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.dialog_image_chooser, parent, false))

        // Positions 0 and 1 are the gallery and camera tiles; photo i is at position i + 2.
        override fun getItemCount(): Int = imageList.size + 2

        override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
            when (position) {
                0 -> {
                    // INVISIBLE rather than GONE keeps the button's space, so these tiles line up
                    // with the photo tiles.
                    holder.deleteImageButton.visibility = View.INVISIBLE
                    holder.imageView.setImageResource(R.mipmap.addgalleryphoto)
                    holder.imageView.setOnClickListener { if (canAddImage()) listener?.showImageSelector() }
                }
                1 -> {
                    holder.deleteImageButton.visibility = View.INVISIBLE
                    holder.imageView.setImageResource(R.mipmap.addcameraphoto)
                    holder.imageView.setOnClickListener { if (canAddImage()) listener?.showCameraSelector() }
                }
                else -> {
                    // Position 2 shows imageList[0], position 3 shows imageList[1], and so on.
                    val image = imageList[position - 2]
                    holder.deleteImageButton.visibility = View.VISIBLE
                    // Clears a click listener that the holder may still carry from being bound as
                    // a gallery or camera tile.
                    holder.imageView.setOnClickListener(null)
                    // The image is resized to 450 by 450 pixels, with the loader's default center
                    // crop.
                    imageLoader.loadImage(holder.itemView.context, image, holder.imageView, 450, 450)
                    holder.deleteImageButton.setOnClickListener {
                        // remove drops only the first element equal to the photo, so a duplicate
                        // entry would stay in the list.
                        imageList.remove(image)
                        imageRemovedList.add(image)
                        // Everything is rebound because every tile after the deleted one moves
                        // back by one position.
                        notifyDataSetChanged()
                        listener?.imageDeletedFromBottomSheet()
                    }
                }
            }
        }
    }
}
