package com.melvoto.diary.Lastest.UI.ViewHolder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CalendarMoreButtonBinding

/**
 * The "more" button row of the calendar list; a tap on the chip goes to the shared listener.
 */
class MoreButtonViewHolder(binding: CalendarMoreButtonBinding, listener: View.OnClickListener) :
    RecyclerView.ViewHolder(binding.root) {
    init {
        itemView.setOnClickListener(listener)
        binding.chip2.setOnClickListener(listener)
    }
}
