package count

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.daybook.GraphData
import app.databinding.RvHorizontalBarBinding

/**
 * Horizontal bars of the insights page, one per activity: x is the activity name and y how often
 * it was recorded; each bar is drawn relative to the largest count.
 */
class CountBarAdapter : RecyclerView.Adapter<CountBarAdapter.CountBarViewHolder>() {
    private val data = ArrayList<GraphData>()
    private var max = 0

    fun setData(list: ArrayList<GraphData>) {
        data.clear()
        data.addAll(list)
        max = 0
        data.forEach { if (it.y.toInt() > max) max = it.y.toInt() }
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountBarViewHolder {
        val binding = RvHorizontalBarBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CountBarViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CountBarViewHolder, position: Int) {
        val item = data[position]
        holder.binding.textView.text = "${item.x} (${item.y.toInt()})"
        holder.binding.progressBar.max = if (max > 0) max else 1
        holder.binding.progressBar.progress = item.y.toInt()
        holder.binding.imageView.visibility = View.GONE
    }

    class CountBarViewHolder(val binding: RvHorizontalBarBinding) : RecyclerView.ViewHolder(binding.root)
}
