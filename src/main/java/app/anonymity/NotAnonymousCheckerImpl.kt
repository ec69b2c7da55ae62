/*
 * Adapts the nullable answer of an AnonymityChecker into a strict boolean: true only when it
 * reports false, and null counts as anonymous.
 */
package app.anonymity

import app.auth3.AnonymityChecker

class NotAnonymousCheckerImpl(val isAnnonymous: AnonymityChecker) : NotAnonymousChecker {
    override fun notAnnonymous(): Boolean {
        val annonymouse = isAnnonymous.isAnnonymouse()
        return if (annonymouse != null && !annonymouse) {
            true
        } else {
            false
        }
    }
}
