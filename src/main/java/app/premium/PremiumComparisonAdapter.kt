/*
 * Shows a comparison table in a RecyclerView, one row per entry of the given list: the feature
 * name plus a check or cross icon for the basic and the premium tier. onCreateViewHolder inflates
 * a row and wraps it in a ComparisonViewHolder. onBindViewHolder then hands the entry at that
 * position to the holder's setupList.
 */
package app.premium

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melvoto.diary.R

import app.databinding.PremiumComparisonItemBinding

class PremiumComparisonAdapter(val data: ArrayList<PremiumFeaturesComparisonData>): RecyclerView.Adapter<PremiumComparisonAdapter.ComparisonViewHolder>() {
    /**
     * The size is read on every call, so rows added to data appear only after the adapter is
     * notified.
     */
    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: ComparisonViewHolder, position: Int) {
        // This local shadows the data property and holds only this row's entry.
        val data = data[position]
        holder.setupList(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ComparisonViewHolder {
        // Passing false lets RecyclerView attach the row itself while the parent still supplies
        // layout params.
        val binding = PremiumComparisonItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ComparisonViewHolder(binding)
    }

    class ComparisonViewHolder(binding: PremiumComparisonItemBinding): RecyclerView.ViewHolder(binding.root) {
        val featureName: TextView = binding.tvComparisonFeatureName
        val hasFeatureForBasic: ImageView = binding.ivHasfeatureBasic
        val hasFeatureForPremium: ImageView = binding.ivHasfeaturePremium


        fun setupList(featureData: PremiumFeaturesComparisonData) {
            featureName.text = featureData.featureName
            // Each branch sets an image, so a recycled row never keeps the icon from its previous
            // entry.
            if (featureData.hasFeatureForBasic) hasFeatureForBasic.setImageResource(R.drawable.ic_check)
            else hasFeatureForBasic.setImageResource(R.drawable.ic_cross)

            if (featureData.hasFeatureForPremium) hasFeatureForPremium.setImageResource(R.drawable.ic_check)
            else hasFeatureForPremium.setImageResource(R.drawable.ic_cross)
        }
    }
}
