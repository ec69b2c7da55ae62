/*
 * Keyword search contract: findDocumentsForKeyword starts a search whose matching IDs or failure
 * arrive through the listener.
 */
package app.search

import java.util.ArrayList

interface SearchEngine {

    public fun findDocumentsForKeyword(keyword: String)

    public interface SearchListener {

        public fun searchResult(result: ArrayList<String>)

        public fun failedSearchResult()

    }

    public fun setOnListener(listener: SearchListener)

    public fun destroy()
}
