/*
 * One search hit; a null PAGE_ID is skipped by SearchEngineImpl.
 */
package app.search

data class SearchEntry(
        val PAGE_ID: String?
)
