/*
 * Holds a list row and looks up its text view by the given id once, at construction, so a missing
 * id fails then.
 */
package viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class TextViewHolder(itemView: View, id: Int) : RecyclerView.ViewHolder(itemView) {
    private val textViewId = id
    private val textView: TextView = itemView.findViewById(textViewId)
    fun getTextView(): TextView {
        return textView
    }
}
