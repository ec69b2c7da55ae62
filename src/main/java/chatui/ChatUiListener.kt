package chatui

/**
 * What the chat screen does for ChatHelper: answer a question the user asked, open the attachment
 * (suggested questions) sheet, and react to a premium user.
 */
interface ChatUiListener {
    fun findResponse(question: String)
    fun addAttachment()
    fun premiumUser()
}
