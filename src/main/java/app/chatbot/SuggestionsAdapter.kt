/*
 * Shows each suggestion string as a tappable row and hands the tapped text to the listener as a
 * question.
 */
package app.chatbot

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melvoto.diary.R

import viewholder.TextViewHolder

class SuggestionsAdapter(
    private var listener: SuggestionListener, suggestionsList: ArrayList<String>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the caller's list by reference, so later edits to that list are read on the next bind.
     */
    private val suggestions = suggestionsList

    private fun onSuggestionClicked(postData: String) {
        listener.askQuestion(
            question = postData
        )
    }

    override fun getItemCount() = suggestions.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val postData = suggestions[position]

        (holder as TextViewHolder).getTextView().text = postData

        // Captures this row's text, so a recycled holder gets the click target for its new
        // suggestion.
        holder.itemView.setOnClickListener { onSuggestionClicked(postData = postData) }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_chatbot_suggestions, parent, false)

        return TextViewHolder(itemView = view, id = R.id.tv_chatbot_suggestions)
    }
}
