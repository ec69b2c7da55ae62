/*
 * Inner response object; its url is what listeners finally receive.
 */
package app.webview

data class GetWebViewHtmlDataResponseJson(
    var url: String?
)
