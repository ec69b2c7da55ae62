/*
 * Wraps the request payload so Gson nests it under a data key.
 */
package throwback

data class RequestThrowback(var data: RequestThrowbackData)
