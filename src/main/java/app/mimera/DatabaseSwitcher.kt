/*
 * Picks the user's database backend and reports it as one of two redirects.
 */
package app.mimera

interface DatabaseSwitcher {
    interface DatabaseSwitchListener {
        fun redirectToRealtimeDatabaseFromDatabase()
        fun redirectToFirestoreFromDatabase()
    }

    fun setOnListener(listener: DatabaseSwitchListener)
    fun findDatabase()
    fun onDestroy()
}
