/*
 * Contract for fetching chat suggestions: register a listener, call request(), and get the result
 * through one of three callbacks.
 */
package app.chat.suggest

/**
 * Request chat suggestions.
 */
interface ChatSuggestRequester {
    interface ChatSuggestListener {
        fun successChatSuggestions(suggestions: ArrayList<String>)

        fun failedChatSuggestions()

        fun noInternetConnectionChatSuggest()
    }

    fun setOnListener(listener: ChatSuggestListener)

    fun request()

    fun onDestroy()
}
