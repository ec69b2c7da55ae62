/*
 * Supplies ViewPager pages, one per entry of the image list, each inflated from a slider layout
 * and filled through the injected ImageLoader. Tapping a page tells the optional listener and then
 * opens a full-screen StfalconImageViewer over the same list, starting at that position and
 * loading each image through the same loader with a longer argument list. destroyItem and
 * isViewFromObject cast the page object to ConstraintLayout, so the layout root must be a
 * ConstraintLayout or both throw ClassCastException.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import com.melvoto.diary.Lastest.UI.ImageLoader.ImageLoader
import com.melvoto.diary.R
import com.stfalcon.imageviewer.StfalconImageViewer

class ImagePagerAdapter(
    private val context: Context,
    private val images: ArrayList<Any>,
    private val imageLoader: ImageLoader
) : PagerAdapter() {
    private val tag = ImagePagerAdapter::class.java.simpleName

    private val inflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    private var onItemClickListener: OnItemClickListener? = null

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The page is inflated without attaching and added to the container by hand; that same
        // view is returned as the page key, which isViewFromObject then matches by identity.
        val view: View = inflater.inflate(R.layout.item_slider_image, container, false)

        val imageView: ImageView = view.findViewById(R.id.iv_entry_image)

        val image = images[position]
        imageLoader.loadImage(context, image, imageView, null, null)
        container.addView(view)

        // The listener captures this page's position, so a tap always reports the index the page
        // was built for.
        imageView.setOnClickListener { v -> onItemClick(position, v) }
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as ConstraintLayout)
    }

    override fun getCount(): Int {
        return images.size
    }

    override fun isViewFromObject(view: View, item: Any): Boolean {
        return view === item as ConstraintLayout
    }

    /**
     * Opens StfalconImageViewer over the whole image list, starting at the tapped position.
     */
    private fun onItemClick(position: Int, v: View?) {
        onItemClickListener?.clickedOnTopImageAdapter(position)
        StfalconImageViewer.Builder(context, images) { imageView: ImageView, path: Any ->
            loadImage(imageView, path)
        }
            .withStartPosition(position)
            .show()
    }

    override fun getItemPosition(`object`: Any): Int {
        // Returning POSITION_NONE makes the pager treat every page as gone on
        // notifyDataSetChanged, so all pages are destroyed and rebuilt from the current list.
        return POSITION_NONE
    }

    private fun loadImage(imageView: ImageView, image: Any) {
        imageLoader.loadImage(context, image, imageView, null, null, false, true)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.onItemClickListener = listener
    }

    interface OnItemClickListener {
        fun clickedOnTopImageAdapter(position: Int)
    }
}
