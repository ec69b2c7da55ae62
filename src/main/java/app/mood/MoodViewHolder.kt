/*
 * Holds one mood row's count text, progress bar and icon. setData fills the bar and the number;
 * setResources sets the icon and tints the bar.
 */
package app.mood

import android.content.res.ColorStateList
import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MoodCountBarBinding

class MoodViewHolder(val binding: MoodCountBarBinding): RecyclerView.ViewHolder(
    binding.root) {

    val countTextView = binding.count
    val progress = binding.progressBar
    val image = binding.imageView

    fun setData(value: Int, max: Int){
        progress.max = max
        progress.progress = value
        countTextView.text = value.toString()
    }

    fun setResources(icon: Int, color: String){
        image.setImageResource(icon)
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
        progress.progressTintList = ColorStateList.valueOf(Color.parseColor(color))
    }
}
