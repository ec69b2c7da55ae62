/*
 * Declares two checks, one for a single emoji and one for a tag name, each returning whether the
 * input is acceptable.
 */
package app.validation

interface InputValidator {
    fun validateEmoji(emoji: String): Boolean

    fun validateTag(name: String): Boolean
}
