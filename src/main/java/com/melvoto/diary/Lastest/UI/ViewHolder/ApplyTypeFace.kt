package com.melvoto.diary.Lastest.UI.ViewHolder

import android.graphics.Typeface
import android.util.TypedValue
import android.widget.TextView

/**
 * Applies the user's font choice to a text field: typeface (kept when null) and size in sp.
 */
class ApplyTypeFace {
    fun setTypeface(textView: TextView, typeface: Typeface?, fontSize: Int) {
        if (typeface != null) textView.typeface = typeface
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize.toFloat())
    }
}
