/*
 * Same single-method callback shape as QuestionListener, used by SuggestionsAdapter.
 */
package app.chatbot

interface SuggestionListener {
    fun askQuestion(question: String)
}
