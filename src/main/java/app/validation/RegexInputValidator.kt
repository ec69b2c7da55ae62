/*
 * Validates input with regular expressions, using a fixed pattern for emoji and a pattern taken
 * from remote config for tags.
 */
package app.validation

import app.config.RemoteConfig
import java.util.regex.Pattern

class RegexInputValidator(private val remoteConfigFirebase: RemoteConfig) : InputValidator {
    override fun validateEmoji(emoji: String): Boolean {
        // Matches exactly one surrogate pair from two high-surrogate ranges, so longer strings or
        // characters outside these ranges fail.
        val emojiPatter = "(?:\\uD83C[\\uDF00-\\uDFFF])|(?:\\uD83D[\\uDC00-\\uDDFF])"
        val pattern = Pattern.compile(emojiPatter)
        return pattern.matcher(emoji).matches()
    }

    override fun validateTag(name: String): Boolean {
        // The pattern is fetched and compiled on every call, matches() requires the whole name to
        // fit, and an invalid pattern makes Pattern.compile throw.
        val regex = remoteConfigFirebase.getTagsRegex()
        val pattern = Pattern.compile(regex)
        return pattern.matcher(name).matches()
    }
}
