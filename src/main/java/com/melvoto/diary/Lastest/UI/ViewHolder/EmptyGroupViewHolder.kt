package com.melvoto.diary.Lastest.UI.ViewHolder

import android.view.View
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder

/**
 * A top group of the entries list that shows nothing of its own (the throwback page's top slot).
 */
class EmptyGroupViewHolder(view: View) : AbstractExpandableItemViewHolder(view)
