package com.melvoto.diary.Lastest.UI.ViewHolder

import android.view.View
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemGaldeMexHomeBinding
import com.bumptech.glide.Glide
import com.google.android.material.chip.Chip
import com.melvoto.diary.R
import galdemex.GaldeMexEntry

/**
 * One guide card: name, category and a lock on premium-only guides for non-premium users. The
 * insights card above it is shown by the adapter for the first row only.
 */
class GaldeMexViewHolder(
    private val binding: ItemGaldeMexHomeBinding,
    private val listener: Listener
) : RecyclerView.ViewHolder(binding.root) {

    interface Listener {
        fun onSelect(position: Int)
    }

    val mood_analytics: CardView = binding.moodAnalytics
    val chip_inisghts_action: Chip = binding.chipInsightsAction

    init {
        binding.cardView.setOnClickListener {
            val position = adapterPosition
            if (position != RecyclerView.NO_POSITION) listener.onSelect(position)
        }
    }

    fun bind(isPremium: Boolean, entry: GaldeMexEntry) {
        binding.tvName.text = entry.name
        binding.tvCategory.text = entry.category
        binding.ivLock.visibility = if (entry.premium_only && !isPremium) View.VISIBLE else View.GONE
    }

    fun loadInsightsUrl(url: String) {
        Glide.with(binding.ivInsights).load(url).into(binding.ivInsights)
    }

    fun setInsightsActionText() {
        chip_inisghts_action.text = itemView.context.getString(R.string.insights_action)
    }
}
