/*
 * Holds one bar row's text, progress bar and icon. setData fills the label and bar length from a
 * point, and setResources applies the icon and the tint colour.
 */
package ui.graph

import android.content.res.ColorStateList
import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import app.daybook.GraphData
import app.databinding.RvHorizontalBarBinding

class GraphViewHolder(val binding: RvHorizontalBarBinding) : RecyclerView.ViewHolder(binding.root) {
    val text = binding.textView
    val progress = binding.progressBar
    val image = binding.imageView

    fun setData(graphData: GraphData) {
        // y is scaled by 100, so 0.42 gives progress 42.
        progress.setProgress((graphData.y * 100).toInt())
        text.text = graphData.x
    }

    fun setResources(
        icon: Int,
        color: String,
    ) {
        image.setImageResource(icon)
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        progress.progressTintList = ColorStateList.valueOf(Color.parseColor(color))
    }
}
