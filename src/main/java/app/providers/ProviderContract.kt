package app.providers

/**
 * Declares no members of its own, only the companion factory.
 */
interface ProviderContract {

    companion object {
        // No implementation is provided; always returns null.
        fun provide(): ProviderContract? {
            return null
        }
    }
}
