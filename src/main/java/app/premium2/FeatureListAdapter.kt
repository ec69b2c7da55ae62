/*
 * Shows the title of each PremiumFeature as one text row. PremiumFeaturesAdapter builds this
 * adapter inside its first card and passes it its own list, so the row count equals that list's
 * size.
 */
package app.premium2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DaybookFeaturesListItemBinding

class FeatureListAdapter(val data: ArrayList<PremiumFeature>) : RecyclerView.Adapter<FeatureListAdapter.FeatureTextViewHolder>() {

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Only the feature title is bound here; description and imageId are not shown in this list.
     */
    override fun onBindViewHolder(holder: FeatureTextViewHolder, position: Int) {
        holder.setCardText(data[position].feature)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureTextViewHolder {
        return FeatureTextViewHolder(
            DaybookFeaturesListItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    class FeatureTextViewHolder(val binding: DaybookFeaturesListItemBinding)
        : RecyclerView.ViewHolder(binding.root) {
        val cardText: TextView = binding.tvList

        fun setCardText(text: String) {
            cardText.text = text
        }
    }
}
