/*
 * Wraps the request payload under a top-level "data" key.
 */
package chat

data class ChatRequestType(val data: ChatRequestDataType)
