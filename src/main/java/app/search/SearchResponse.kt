/*
 * Top-level search reply; success needs statusCode 200 and a non-empty body.
 */
package app.search

data class SearchResponse(
        val statusCode: Int?,
        val body: SearchBody?
)
