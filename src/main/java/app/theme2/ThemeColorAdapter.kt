/*
 * Fills a RecyclerView with one swatch per entry of the ActionBarColors string array, each tinted
 * from its color string. A click reports the position to the listener and rebinds every row. Rows
 * after position 3 carry a lock unless premium. The check goes to position index only while
 * parallex is false, the opposite of the parallax adapter's condition.
 */
package app.theme2

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemThemeSelectorColorBinding
import com.melvoto.diary.R

class ThemeColorAdapter(
    private val context: Context,
    private val premium: Boolean,
    private val parallex: Boolean,
    private val index: Int,
    private val listner: OnItemClickListener
) : RecyclerView.Adapter<ThemeColorAdapter.ThemeColorViewHolder>() {

    private val KTAG = ThemeColorAdapter::class.simpleName

    interface OnItemClickListener {
        fun onItemClicked(position: Int)
    }

    private fun onThemeClicked(position: Int, view: View) {
        listner.onItemClicked(position)
        notifyDataSetChanged()
    }

    /**
     * Read from the context at construction. Its size drives getItemCount, and each entry must be
     * a string Color.parseColor accepts, or binding throws.
     */
    private val themeColors = context.resources.getStringArray(R.array.ActionBarColors)

    class ThemeColorViewHolder(binding: ItemThemeSelectorColorBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val themeColor: ImageView = binding.themeColor
        private val ivCheck: ImageView = binding.ivCheck
        val clThemeColor: FrameLayout  = binding.clThemeColor
        private val ivNightIndicator: ImageView  = binding.ivNightThemeIndicator
        // Keeps the layout's original check image so setChecked can put it back after showLock has
        // replaced it on a recycled view.
        private val checkDrawable = ivCheck.drawable

        fun showLock(){
            ivCheck.visibility = View.VISIBLE
            ivCheck.setImageResource(R.drawable.ic_lock_24px)
        }

        fun setChecked(isChecked: Boolean) {
            if (isChecked) ivCheck.setImageDrawable(checkDrawable)
            ivCheck.visibility = if (isChecked) View.VISIBLE else View.INVISIBLE
        }

        fun bindColor(color: String, position: Int){
            themeColor.imageTintList = ColorStateList.valueOf(Color.parseColor(color))
            // Only the color at position 3 shows the night indicator
            ivNightIndicator.visibility = if (position == 3) View.VISIBLE else View.GONE
        }

        //Remove Lock for premium user
        fun removeLock() {
            // Hides the icon but keeps the lock image set, and setChecked(true) restores the check
            // drawable when needed.
            ivCheck.visibility = View.INVISIBLE
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemeColorViewHolder {
        return ThemeColorViewHolder(ItemThemeSelectorColorBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun getItemCount(): Int {
        return themeColors.size
    }
    override fun onBindViewHolder(holder: ThemeColorViewHolder, position: Int) {
        val color = themeColors[position]

        //Set Colors to Custom Colors
        holder.bindColor(color, position)

        // The listener receives the captured position, but because index and parallex are fixed, a
        // new selection only shows after the adapter is rebuilt.
        holder.clThemeColor.setOnClickListener {
            onThemeClicked(position, it)
        }

        //Uncheck All
        holder.setChecked(false)
        //Add Lock to Set Custom Theme
        if (position > 3) {
            //Remove the Lock if user is premium
            if (premium) holder.removeLock() else holder.showLock()
        }
        //Show Check Mark to Current Color
        if (!parallex && position == index) {
            // Runs after the lock step, so a selected locked row, such as position 5 for a free
            // user, shows the check instead of the lock, while positions 0 to 3 are never locked.
            holder.setChecked(true)
        }
    }

}
