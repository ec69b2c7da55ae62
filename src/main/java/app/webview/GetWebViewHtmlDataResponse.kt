/*
 * Gson target for the server reply; absent keys leave fields null.
 */
package app.webview

data class GetWebViewHtmlDataResponse(
    var status: String?,
    var response_json: GetWebViewHtmlDataResponseJson?
)
