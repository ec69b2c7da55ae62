package app.chat.suggest

// request:
/* 
{
  "data":{
    "type":"suggest",
    "lng_cd":"en"
  }
}
*/

data class ChatSuggestType(
    val data: ChatSuggestDataType = ChatSuggestDataType(),
)
