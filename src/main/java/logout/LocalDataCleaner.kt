/*
 * Contract for wiping all locally stored user data in one call.
 */
package logout

interface LocalDataCleaner {
    fun clearAll()
}
