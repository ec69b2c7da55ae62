/*
 * Gson target for the analytics server reply: a status and an optional promotion type.
 */
package app.analytics

data class AnalyticsResponse(
        var status: String?,
        var in_app_ntfy: InAppType?
){
    override fun toString(): String {
        return "CustomAppAnalyticsResponse(status=$status, in_app_ntfy=$in_app_ntfy)"
    }
}
