/*
 * RecyclerView adapter that draws each CompareInsights item as a chip. backgroundColorChange picks
 * the mode. When true, each chip takes its style from the item's own color and selected flag, and
 * a tap toggles that flag. When false, every chip is painted in the single adapter color and taps
 * do nothing. The holder copies the mode and color from the adapter. onBindViewHolder changes the
 * shared data list in place, notifies the listener, then rebinds the row.
 */
package com.melvoto.diary.Lastest.Activity.Insights

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.daybook.CompareInsights
import app.databinding.RvItemChipBinding
import com.melvoto.diary.R

class InsightsCompareAdapter(
    var listener: CompareClickListener,
    var data: ArrayList<CompareInsights>,
    val backgroundColorChange: Boolean,
    val color: Int? = null,
) : RecyclerView.Adapter<InsightsCompareAdapter.CompareViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompareViewHolder {
        val binding = RvItemChipBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CompareViewHolder(parent.context, binding, backgroundColorChange, color)
    }

    class CompareViewHolder(val context: Context, val binding: RvItemChipBinding, val backgroundColorChange: Boolean, val color: Int?) : RecyclerView.ViewHolder(binding.root) {
        val textChip = binding.chipCompareItem

        fun setChiip(compareInsights: CompareInsights) {
            textChip.text = compareInsights.name
            if (backgroundColorChange) {
                // In toggle mode, selected and color must be non-null or the !! throws. A selected
                // chip is filled with its color and uses white text. An unselected one keeps the
                // colored outline and text on a transparent fill.
                if (compareInsights.selected!!) {
                    textChip.setTextColor(Color.WHITE)
                    textChip.chipStrokeColor = ColorStateList.valueOf(compareInsights.color!!)
                    textChip.chipBackgroundColor = ColorStateList.valueOf(compareInsights.color!!)
                } else {
                    textChip.setTextColor(compareInsights.color!!)
                    textChip.chipStrokeColor = ColorStateList.valueOf(compareInsights.color!!)
                    textChip.chipBackgroundColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.transparent))
                }
            } else {
                // A null adapter color leaves the chip's text and colors untouched.
                color?.let {
                    textChip.setTextColor(Color.WHITE)
                    textChip.chipStrokeColor = ColorStateList.valueOf(it)
                    textChip.chipBackgroundColor = ColorStateList.valueOf(it)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: CompareViewHolder, position: Int) {
        val name = data[position].name
        holder.setChiip(data[position])

        holder.binding.chipCompareItem.setOnClickListener {
            if (backgroundColorChange) {
                // Uses the position captured at bind time. The listener gets the item name and its
                // new state, then notifyItemChanged rebinds the chip to show the change.
                data[position].selected = data[position].selected!!.not()
                listener.onClickListener(name, data[position].selected!!)
                notifyItemChanged(position)
            }
        }
    }

    interface CompareClickListener {
        fun onClickListener(item: String, checked: Boolean)
    }
}
