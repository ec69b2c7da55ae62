/*
 * Request body that Gson serializes to JSON, carrying only the requested type.
 */
package app.webview

data class GetWebViewHtmlData(
    var type: String
)
