/*
 * Callback contract that receives a question string to be asked.
 */
package app.chatbot

interface QuestionListener {
    fun askQuestion(question: String)
}
