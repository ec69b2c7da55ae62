/*
 * Lays out a premium screen as one RecyclerView. Row 0 is a card holding a nested
 * FeatureListAdapter of all feature titles, and each later row is a card with one feature's title,
 * description and image. The row position decides the view type, onCreateViewHolder turns that
 * type into a holder kind, and onBindViewHolder casts it back, so all three must agree that type 0
 * means the list card.
 */
package app.premium2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PremiumFeaturesCardBinding
import app.databinding.PremiumFeaturesCardItemBinding

class PremiumFeaturesAdapter(val data: ArrayList<PremiumFeature>, val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        // One extra row is added for the title list card, so an empty list still shows that card
        // and three features give four rows.
        return data.size + 1
    }

    /**
     * Both branches return the position itself. Only row 0 gets type 0, and every other row gets
     * its own non-zero type, which onCreateViewHolder maps to a feature card.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            position
        } else {
            position
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        if (holder.itemViewType == 0) {
            (holder as FeaturesListViewHolder).setupRecyclerView(data)
        } else {
            (holder as FeatureCardViewHolder).apply {
                // Card rows sit one place after the list card, so position 3 shows data[2].
                this.setCardText(data[position - 1].feature)
                this.setCardDescription(data[position - 1].description)
                this.setCardImage(data[position - 1].imageId)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder

        if (viewType == 0) {
            val binding1 = PremiumFeaturesCardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            holder = FeaturesListViewHolder(binding1, context)
        } else {
            val binding =
                PremiumFeaturesCardItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            holder = FeatureCardViewHolder(binding)
        }

        return holder
    }

    class FeatureCardViewHolder(val binding: PremiumFeaturesCardItemBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {

        val cardImage: ImageView = binding.ivCardImage
        val cardText: TextView = binding.tvCardText
        val cardDescription: TextView = binding.tvDescription

        fun setCardDescription(text: String) {
            cardDescription.text = text
        }

        fun setCardImage(imageId: Int) {
            cardImage.setImageResource(imageId)
        }

        fun setCardText(text: String) {
            cardText.text = text
        }
    }

    class FeaturesListViewHolder(
        val binding: PremiumFeaturesCardBinding,
        val context: Context
    ) : RecyclerView.ViewHolder(binding.root) {
        val rvList: RecyclerView = binding.rvFeaturesList

        /**
         * Runs on every bind of row 0 and builds a new FeatureListAdapter and LinearLayoutManager
         * over the same list each time.
         */
        fun setupRecyclerView(data: ArrayList<PremiumFeature>) {
            val featureListAdapter = FeatureListAdapter(data)
            rvList.adapter = featureListAdapter
            rvList.layoutManager = LinearLayoutManager(context)
        }
    }
}
