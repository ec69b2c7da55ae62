/*
 * Gson-mapped body of a search response; a missing list stays null.
 */
package app.search

data class SearchBody(
        val search_result: ArrayList<SearchEntry>?
)
