/*
 * Declares one action, doNow, that premium tasks such as PremiumRefresher perform.
 */
package premium

interface PremiumTask {
    fun doNow()
}
