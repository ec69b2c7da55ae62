/*
 * Shows exactly five mood bars, for mood values 5 down to 1. setDataset indexes the graph points
 * by their x value and records one shared maximum. onBindViewHolder looks up each row's point and
 * style, then passes the count and the maximum to the view holder.
 */
package app.mood

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.daybook.GraphData
import app.databinding.MoodCountBarBinding
import com.melvoto.diary.Lastest.Activity.Insights.InsightsStyles

class MoodChartAdapter: RecyclerView.Adapter<MoodViewHolder>(){
    private val TAG = MoodChartAdapter::class.java.simpleName
    var max = 0
    /**
     * Keyed by x.toString(); a row whose value has no matching key shows 0.
     */
    var datasetsMap :HashMap<String, GraphData> = HashMap()

    var layoutAssets = HashMap<Int, MoodViewData>()
    init {
        layoutAssets = InsightsStyles().getResources()
    }

    override fun getItemCount(): Int {
        return 5

    }

    override fun onBindViewHolder(holder: MoodViewHolder, position: Int) {
        // Rows are shown in reverse order, from 5 down to 1
        val inversePosition = 5-position
        var value: Int = 0
        if(datasetsMap.containsKey(inversePosition.toString())) {
            val valueGraphData = datasetsMap.get((inversePosition).toString())!!
            value = valueGraphData.y.toInt()
        }
        holder.setData(value, max)


        // A style entry is required for each value from 1 to 5; a missing one throws
        // NullPointerException.
        val assets = layoutAssets.get(inversePosition)!!
        holder.setResources(assets.icon, assets.color)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoodViewHolder {
        val binding = MoodCountBarBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MoodViewHolder(binding)
    }

    fun setDataset(data: ArrayList<GraphData>){
        datasetsMap.clear()
        // An empty list clears the map but keeps the previous max.
        if (data.isNotEmpty()) max = 0
        data.forEach {
            // Max ends as the largest x or y over all items, truncated to Int; an item
            // with x=5, y=12 makes it at least 12.
            max = maxOf(max, it.x.toInt())
            if(it.y > max){
                max = it.y.toInt()
            }
            datasetsMap.put(it.x.toString(), it)
        }

        notifyDataSetChanged()
    }
}
