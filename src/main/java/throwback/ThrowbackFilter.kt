/*
 * Filter kinds; a constant's name is sent verbatim as the request type.
 */
package throwback

enum class ThrowbackFilter {
    onthisday
}
