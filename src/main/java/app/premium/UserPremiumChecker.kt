package app.premium

/**
 * Checks whether the signed-in user already has premium recorded in the database; the answer
 * arrives through the listener.
 */
interface UserPremiumChecker {
    interface PremiumListener {
        fun userPremiumFromDatabase()
        fun userNotPremiumFromDatabase()
    }

    fun setOnListener(listener: PremiumListener)
    fun validate()
}
