/*
 * Binds a list of GraphData points to horizontal bar rows. Each row gets an icon and a colour from
 * a map keyed by the point's y value converted to Int. The map is filled once in init from
 * InsightsStyles.
 */
package ui.graph

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.daybook.GraphData
import app.databinding.RvHorizontalBarBinding
import app.mood.MoodViewData
import com.melvoto.diary.Lastest.Activity.Insights.InsightsStyles

class GraphAdapter(var datasets: ArrayList<GraphData>) : RecyclerView.Adapter<GraphViewHolder>() {
    var layoutAssets = HashMap<Int, MoodViewData>()

    override fun getItemCount(): Int {
        return datasets.size
    }

    override fun onBindViewHolder(holder: GraphViewHolder, position: Int) {
        val graphData = datasets.get(position)
        holder.setData(datasets.get(position))
        // toInt truncates, so y = 3.7 looks up key 3.
        val moodViewData = layoutAssets.get(graphData.y.toInt())
        // A y whose truncated key is missing from the map throws a NullPointerException here.
        holder.setResources(moodViewData!!.icon, moodViewData!!.color)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GraphViewHolder {
        val binding = RvHorizontalBarBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GraphViewHolder(binding)
    }

    init {
        layoutAssets = InsightsStyles().getResources()
    }
}
