/*
 * Wires the chat screen's views into one flow. setup builds the message adapter and the suggestion
 * list, both typed input and a tapped suggestion feed askQuestion, and the screen's ChatUiListener
 * answers through showResponse. The view setters must run before setup, since setup only
 * configures views already stored; a view never set is passed over by the null-safe calls.
 * processing holds the pending placeholder and blocks further questions until the answer arrives.
 */
package chatui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorvotro.chatui.IncomingProcessingMessageViewHolder
import com.lorvotro.chatui.OutcomingDummyMessageViewHolder
import com.stfalcon.chatkit.commons.models.IUser
import com.stfalcon.chatkit.messages.MessageHolders
import com.stfalcon.chatkit.messages.MessageInput
import com.stfalcon.chatkit.messages.MessagesList
import com.stfalcon.chatkit.messages.MessagesListAdapter
import comment.Comment
import java.util.UUID

/**
 * Runs the chat views: the conversation (MessagesList), the input field and a list with the
 * welcome message and the suggested questions (RecyclerView). A question is shown as the user's
 * message with a "..." bot message under it until showResponse replaces it with the answer.
 */
class ChatHelper {

    /**
     * Chat author with no avatar; the adapter compares its id with USER_ID to decide which side a
     * message is drawn on.
     */
    private class ChatUser(private val id: String, private val name: String) : IUser {
        override fun getId(): String = id
        override fun getName(): String = name
        override fun getAvatar(): String? = null
    }

    private val me = ChatUser(USER_ID, "Me")
    private val bot = ChatUser(BOT_ID, "Daybook")

    private var uiListener: ChatUiListener? = null
    private var messageInput: MessageInput? = null
    private var messagesList: MessagesList? = null
    private var recyclerView: RecyclerView? = null
    private var adapter: MessagesListAdapter<Comment>? = null
    private var suggestionsAdapter: SuggestionsAdapter? = null
    /**
     * The "…" bot message awaiting an answer, or null when none; while it is set, askQuestion does
     * nothing.
     */
    private var processing: Comment? = null

    fun setUiListener(listener: ChatUiListener) {
        uiListener = listener
    }

    fun setMessageInput(input: MessageInput) {
        messageInput = input
    }

    fun setMessagesList(list: MessagesList) {
        messagesList = list
    }

    fun setRecyclerView(view: RecyclerView) {
        recyclerView = view
    }

    fun setup(
        context: Context,
        welcomeLayout: Int,
        suggestionsLayout: Int,
        suggestionsTextId: Int,
        welcomeTextId: Int,
        welcomeMessage: String
    ) {
        val holders = MessageHolders()
            .setIncomingTextHolder(IncomingProcessingMessageViewHolder::class.java)
            .setOutcomingTextHolder(OutcomingDummyMessageViewHolder::class.java)
        // With USER_ID as sender id, the user's messages are outcoming and the bot's incoming; no
        // image loader is given.
        val messagesAdapter = MessagesListAdapter<Comment>(USER_ID, holders, null)
        adapter = messagesAdapter
        messagesList?.setAdapter(messagesAdapter)

        // Returning true tells MessageInput the input was accepted so it clears the field, even
        // when askQuestion drops a blank or busy question.
        messageInput?.setInputListener { input ->
            askQuestion(input.toString())
            true
        }
        messageInput?.setAttachmentsListener { uiListener?.addAttachment() }

        val suggestions = SuggestionsAdapter(
            welcomeLayout, welcomeTextId, welcomeMessage, suggestionsLayout, suggestionsTextId
        ) { askQuestion(it) }
        suggestionsAdapter = suggestions
        recyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerView?.adapter = suggestions
    }

    /** Shows the question as the user's message, a "..." answer placeholder, and asks the listener. */
    fun askQuestion(text: String) {
        // Blank text, or a question asked while another awaits its answer, is dropped, so at most
        // one placeholder exists.
        if (text.isBlank() || processing != null) return
        // The welcome and suggestions list is hidden once a question is asked; nothing here shows
        // it again.
        recyclerView?.visibility = View.GONE
        // addToStart puts a message at the bottom of the conversation, so the user's message goes
        // first and the placeholder lands below it.
        adapter?.addToStart(Comment(UUID.randomUUID().toString(), me, text), true)
        val placeholder = Comment(UUID.randomUUID().toString(), bot, "\u2026")
        processing = placeholder
        adapter?.addToStart(placeholder, true)
        // The listener is asked last, after the placeholder is stored, so a showResponse called
        // straight back still finds and removes it.
        uiListener?.findResponse(text)
    }

    /** Replaces the "..." placeholder (if any) with the bot's answer. */
    fun showResponse(answer: String) {
        // The placeholder is removed before the answer is added, so the answer takes its place at
        // the bottom.
        processing?.let {
            it.markDeleted()
            adapter?.delete(it)
        }
        // Clearing processing lets askQuestion accept the next question; with no placeholder the
        // answer is simply added.
        processing = null
        adapter?.addToStart(Comment(UUID.randomUUID().toString(), bot, answer), true)
    }

    /**
     * Replaces every suggestion row; the welcome row stays at position 0.
     */
    fun showSuggestions(list: ArrayList<String>) {
        suggestionsAdapter?.setSuggestions(list)
    }

    /** The welcome message first, then one row per suggested question; a tap asks it. */
    private class SuggestionsAdapter(
        private val welcomeLayout: Int,
        private val welcomeTextId: Int,
        private val welcomeMessage: String,
        private val suggestionLayout: Int,
        private val suggestionTextId: Int,
        private val onSuggestion: (String) -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val suggestions = ArrayList<String>()

        fun setSuggestions(list: List<String>) {
            suggestions.clear()
            suggestions.addAll(list)
            notifyDataSetChanged()
        }

        /**
         * Position 0 is the welcome row and suggestion i sits at position i + 1; e.g. three
         * suggestions fill positions 1 to 3.
         */
        override fun getItemViewType(position: Int): Int = if (position == 0) TYPE_WELCOME else TYPE_SUGGESTION

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val layout = if (viewType == TYPE_WELCOME) welcomeLayout else suggestionLayout
            val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
            // A plain holder is enough because binding looks views up by id each time.
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (position == 0) {
                holder.itemView.findViewById<TextView>(welcomeTextId).text = welcomeMessage
            } else {
                val suggestion = suggestions[position - 1]
                holder.itemView.findViewById<TextView>(suggestionTextId).text = suggestion
                // The click listener is set again on each bind and captures this row's text, so a
                // recycled row asks the question it now shows.
                holder.itemView.setOnClickListener { onSuggestion(suggestion) }
            }
        }

        /**
         * The extra 1 is the welcome row, so an empty suggestion list still shows the welcome,
         * e.g. three suggestions give a count of 4.
         */
        override fun getItemCount(): Int = 1 + suggestions.size
    }

    companion object {
        private const val USER_ID = "user"
        private const val BOT_ID = "daybook_bot"
        private const val TYPE_WELCOME = 0
        private const val TYPE_SUGGESTION = 1
    }
}
