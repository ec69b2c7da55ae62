/*
 * Asynchronous contract: get starts a request, and its outcome arrives only through the
 * HtmlListener callbacks.
 */
package app.webview

interface WebViewHtmlSource {

    interface HtmlListener {
        fun failedGetHtml()
        fun sucessGetHtml(html: String)
    }

    fun get(url: String, type: String)

    fun setOnListener(listener: HtmlListener)

    fun onDestroy()

}
