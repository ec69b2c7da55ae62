/*
 * Request payload: the filter name and the date being queried.
 */
package throwback

data class RequestThrowbackData(var type: String, var dt: String)
