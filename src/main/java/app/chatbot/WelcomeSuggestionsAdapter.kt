/*
 * Lists a welcome row followed by tappable suggestion rows, using layouts and view ids passed in
 * by the caller. Position 0 is the welcome row and every later position maps to
 * suggestions[position - 1]. Tapping a suggestion forwards its text to the listener set through
 * setListener, and taps made before a listener is set are ignored.
 */
package app.chatbot

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import viewholder.TextViewHolder
import viewholder.WelcomeViewHolder

class WelcomeSuggestionsAdapter(
    suggestionsList: ArrayList<String>,
    private val layout_welcome: Int,
    private val layout_suggestions: Int,
    private val tv_suggestions: Int,
    private val tvChatWelcomeBot: Int,
    private val welcomeMessage: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var listener: QuestionListener? = null
    private val suggestions = suggestionsList
    private val VIEW_WELCOME = 1
    private val VIEW_SUGGESTION = 2

    private fun onSuggestionClicked(postData: String) {
        listener?.askQuestion(
            question = postData
        )
    }

    fun setListener(listener: QuestionListener) {
        this.listener = listener
    }

    /**
     * One extra row for the welcome item, so an empty list still shows 1 row.
     */
    override fun getItemCount() = suggestions.size + 1

    override fun getItemViewType(position: Int) = if (position == 0) {
        VIEW_WELCOME
    } else {
        VIEW_SUGGESTION
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The welcome row is not bound here, because its message is passed to WelcomeViewHolder at
        // creation.
        if (holder.itemViewType == VIEW_SUGGESTION) {
            // Offset by the welcome row, so position 3 shows suggestions[2].
            val postData = suggestions[position - 1]

            (holder as TextViewHolder).getTextView().text = postData

            holder.itemView.setOnClickListener { onSuggestionClicked(postData = postData) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_WELCOME) {
            val inflater = LayoutInflater.from(parent.context)

            val view = inflater.inflate(layout_welcome, parent, false)

            WelcomeViewHolder(
                itemView = view,
                tv_welcome_message = tvChatWelcomeBot,
                welcomeMessage = welcomeMessage
            )
        } else {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(layout_suggestions, parent, false)

            return TextViewHolder(itemView = view, id = tv_suggestions)
        }
    }

    /**
     * Returns the same list the adapter reads, not a copy.
     */
    fun getSuggestions() = suggestions
}
