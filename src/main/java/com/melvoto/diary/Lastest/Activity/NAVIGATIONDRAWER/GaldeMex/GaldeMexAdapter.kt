package com.melvoto.diary.Lastest.Activity.NAVIGATIONDRAWER.GaldeMex

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemGaldeMexHomeBinding
import com.melvoto.diary.Lastest.UI.ViewHolder.GaldeMexViewHolder
import galdemex.ApiDetails
import galdemex.GaldeMexEntry

/**
 * Binds entries to GaldeMexViewHolder and reports taps to the listener.
 */
class GaldeMexAdapter(
    val isPremium: Boolean,
    val isDaybookInsights: Boolean,
    val insightsUrl: String,
    val data: ArrayList<GaldeMexEntry>,
    val listener: Listener
) :
    RecyclerView.Adapter<GaldeMexViewHolder>(), GaldeMexViewHolder.Listener {
    interface Listener {
        fun open(
            guided_journal_id: String,
            premiumOnly: Boolean,
            name: String?,
            category: String?,
            api: ApiDetails?
        )

        fun openMoodAnalytics()
    }

    /**
     * Position 0 also carries the insights card when isDaybookInsights is on.
     */
    override fun onBindViewHolder(holder: GaldeMexViewHolder, position: Int) {
        holder.bind(isPremium, data[position])
        if (isDaybookInsights && position == 0) {
            holder.let {
                it.mood_analytics.visibility = View.VISIBLE
                it.loadInsightsUrl(url = insightsUrl)
                // The card and its chip both lead to the same mood analytics screen.
                it.mood_analytics.setOnClickListener {
                    if (listener != null)
                        listener.openMoodAnalytics()
                }
                it.chip_inisghts_action.setOnClickListener {
                    if (listener != null)
                        listener.openMoodAnalytics()
                }
                it.setInsightsActionText()
            }
        } else {
            // Holders are recycled, so a holder that once showed position 0 must hide the card
            // again here.
            holder.mood_analytics.visibility = View.GONE
        }
    }

    /**
     * Called when RecyclerView needs a new {@link ViewHolder} of the given type to represent
     * an item.
     * <p>
     * This new ViewHolder should be constructed with a new View that can represent the items
     * of the given type. You can either create a new View manually or inflate it from an XML
     * layout file.
     * <p>
     * The new ViewHolder will be used to display items of the adapter using
     * {@link #onBindViewHolder(ViewHolder, int, List)}. Since it will be reused to display
     * different items in the data set, it is a good idea to cache references to sub views of
     * the View to avoid unnecessary {@link View#findViewById(int)} calls.
     *
     * @param parent   The ViewGroup into which the new View will be added after it is bound to
     *                 an adapter position.
     * @param viewType The view type of the new View.
     * @return A new ViewHolder that holds a View of the given view type.
     * @see #getItemViewType(int)
     * @see #onBindViewHolder(ViewHolder, int)
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GaldeMexViewHolder {
        val itemBinding =
            ItemGaldeMexHomeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return GaldeMexViewHolder(itemBinding, this)
    }

    /**
     * Returns the total number of items in the data set held by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    override fun getItemCount(): Int = data.size

    /**
     * Entries without a template_id ignore taps.
     */
    override fun onSelect(position: Int) {
        data[position].template_id?.let {
            listener.open(
                guided_journal_id = it,
                premiumOnly = data[position].premium_only,
                name = data[position].name,
                category = data[position].category,
                api = data[position].api_details,
            )
        }
    }
}
