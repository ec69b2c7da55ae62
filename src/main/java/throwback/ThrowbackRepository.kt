/*
 * Contract for fetching throwback page ids for a date, with a listener receiving results,
 * failures, offline state or empty results.
 */
package throwback

interface ThrowbackRepository {

    interface ThrowbackListener {
        fun listOfDocuments(documents: ArrayList<String>)
        fun failedRequest()
        fun noNetworkConnect()
        fun noThrowbackFound(dateOfThrowback: String?)
    }

    fun setOnListener(listener: ThrowbackListener)
    fun get(type: ThrowbackFilter, dateToFetchthrowback: String?)
    fun onDestroy()
}
