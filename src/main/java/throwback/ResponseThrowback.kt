/*
 * One throwback entry pairing a page id with its numeric date.
 */
package throwback

data class ResponseThrowback(var pageId: String, var dt: Long)
