/*
 * Request payload whose default values fill in type and lng_cd.
 */
package app.chat.suggest

data class ChatSuggestDataType(
    val type: String = "suggest",
    val lng_cd: String = "en",
)
