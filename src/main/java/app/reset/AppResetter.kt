package app.reset

/**
 * Resets local app stores, caches, session state, and user-facing feature state.
 */
interface AppResetter {
    /**
     * Implementations clear local data and in-memory state across subsystems.
     */
    fun reset()
}
