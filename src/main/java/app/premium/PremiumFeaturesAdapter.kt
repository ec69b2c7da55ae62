/*
 * Lists features in a RecyclerView, each row showing a title, a description and an image taken
 * from one PremiumFeature. onCreateViewHolder inflates a row binding and keeps its three views in
 * the holder. onBindViewHolder passes the entry at the bound position to setupList, which
 * overwrites all three views.
 */
package app.premium

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.premium2.PremiumFeature

import app.databinding.PremiumFeatureItemBinding

class PremiumFeaturesAdapter(val data: ArrayList<PremiumFeature>): RecyclerView.Adapter<PremiumFeaturesAdapter.PremiumFeatureViewHolder>() {
    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: PremiumFeatureViewHolder, position: Int) {
        val dataToSet = data[position]
        holder.setupList(dataToSet)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PremiumFeatureViewHolder {
        // Passing false leaves attaching the row to RecyclerView.
        val binding = PremiumFeatureItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PremiumFeatureViewHolder(binding)
    }

    class PremiumFeatureViewHolder(binding: PremiumFeatureItemBinding): RecyclerView.ViewHolder(binding.root) {
        val title: TextView = binding.tvPremiumFeatureTitle
        val description: TextView = binding.tvPremiumFeatureDescription
        val image: ImageView = binding.ivPremiumFeatureImage

        fun setupList(featureData: PremiumFeature){
            title.text = featureData.feature
            description.text = featureData.description
            // imageId is used as a drawable resource id.
            image.setImageResource(featureData.imageId)
        }
    }
}
