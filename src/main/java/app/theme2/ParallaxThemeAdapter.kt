/*
 * Fills a RecyclerView with one card per parallax theme entry, showing its preview image and, for
 * night themes, an indicator. A card click forwards the row position to the listener and then
 * rebinds every row. Free users see a lock on every card. Premium users see a check only on the
 * card at index, and only when parallex is set.
 */
package app.theme2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ParallaxThemeSelectorImageItemBinding
import com.melvoto.diary.Lastest.UI.Adapter.HomeImageLocalDatabase
import com.melvoto.diary.R

class ParallaxThemeAdapter(
    private val premium: Boolean,
    private val listOfParallex: ArrayList<HomeImageLocalDatabase>,
    private val parallex: Boolean,
    private val index: Int,
    private val listner: ParallaxItemClickListener
) : RecyclerView.Adapter<ParallaxThemeAdapter.ParallaxThemeViewHolder>() {

    interface ParallaxItemClickListener {
        fun onItemClicked(position: Int)
    }

    private fun onParallaxClicked(position: Int, view: View) {
        listner.onItemClicked(position)
        // Rebinds all rows, but premium, parallex and index are constructor values, so the marks
        // only move if the adapter is rebuilt with new ones.
        notifyDataSetChanged()
    }

    class ParallaxThemeViewHolder(binding: ParallaxThemeSelectorImageItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val ivThemePreview: ImageView = binding.ivThemePreview
        private val ivCheck: ImageView = binding.ivCheckP
        val clParallaxTheme: CardView  = binding.clParallaxTheme
        private val ivNightIndicator: ImageView  = binding.ivNightThemeIndicator

        fun showLock(){
            // Only swaps the image and leaves visibility as the layout set it, since the free-user
            // path never calls setChecked.
            ivCheck.setImageResource(R.drawable.ic_lock_24px)
        }

        fun setChecked(isChecked: Boolean) {
            ivCheck.visibility = if (isChecked) View.VISIBLE else View.INVISIBLE
        }

        fun setPreviewImage(image: Int) {
            ivThemePreview.setImageResource(image)
        }

        fun setNightIndicatorVisible(isVisible: Boolean) {
            ivNightIndicator.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int): ParallaxThemeViewHolder {
        return ParallaxThemeViewHolder(ParallaxThemeSelectorImageItemBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun getItemCount(): Int {
        return listOfParallex.size
    }

    override fun onBindViewHolder(holder: ParallaxThemeViewHolder, position: Int) {
        val item = listOfParallex[position]

        //Set Preview Image
        holder.setPreviewImage(item.imageList)

        holder.setNightIndicatorVisible(item.isNightTheme)

        holder.clParallaxTheme.setOnClickListener {
            // position is captured when the row is bound and handed to the listener as the clicked
            // index.
            onParallaxClicked(position, it)
        }

        //Add Lock to Image
        //To Select Image Premium User must enable
        if (!premium){
            holder.showLock()
        } else {
            // For example, index 2 with parallex true checks row 2 and clears every other row,
            // while parallex false clears every row.
            if (parallex && position == index) {
                holder.setChecked(true)
            } else {
                holder.setChecked(false)
            }
        }
    }
}
