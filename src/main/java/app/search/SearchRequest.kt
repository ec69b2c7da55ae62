/*
 * Gson POST body; sorting defaults to ENTRY_DT with sort_by dsc.
 */
package app.search

data class SearchRequest(
        val token: String,
        val search_word_list: ArrayList<String>,
        var sort_field: String = "ENTRY_DT",
        var sort_by: String = "dsc"
)
