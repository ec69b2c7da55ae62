/*
 * Holds a list row and, at construction, finds its text view by the given id and sets the welcome
 * message on it once.
 */
package viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class WelcomeViewHolder(itemView: View, tv_welcome_message: Int, welcomeMessage: String) : RecyclerView.ViewHolder(itemView) {
    private val textViewId = tv_welcome_message
    private val textView: TextView = itemView.findViewById(textViewId)
    init {
        textView.text = welcomeMessage
    }
}
