/*
 * Request payload; the field names form the JSON keys Gson serializes.
 */
package chat

data class ChatRequestDataType(
  val input_text: String,
  val session_id: String,
  val input_type: String = "question",
  val lng_cd: String = "en",
  val src: Int = 0
)
