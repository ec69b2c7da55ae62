/*
 * Holds the in_app_ntfy type string from the analytics reply.
 */
package app.analytics

data class InAppType(
        var type: String?
){
    override fun toString(): String {
        return "CustomAppAnalyticsInAppType(type=$type)"
    }
}
