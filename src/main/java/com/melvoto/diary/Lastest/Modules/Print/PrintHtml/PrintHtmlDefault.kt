package com.melvoto.diary.Lastest.Modules.Print.PrintHtml

import android.content.Context
import android.print.PrintAttributes
import android.print.PrintManager
import android.webkit.WebView
import android.webkit.WebViewClient
import com.melvoto.diary.R

/**
 * Lays the HTML out in an off-screen WebView and, once the page has loaded, opens the system
 * print dialog for it. The WebView is held until then, as the print adapter needs it.
 */
class PrintHtmlDefault : PrintHtmlSource {

    private var listener: PrintHtmlSource.PrintListener? = null
    private var webView: WebView? = null

    override fun setOnListener(listener: PrintHtmlSource.PrintListener) {
        this.listener = listener
    }

    override fun print(context: Context, content: String) {
        val view = WebView(context)
        view.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                val jobName = context.getString(R.string.app_name)
                val printManager = context.getSystemService(Context.PRINT_SERVICE) as PrintManager
                printManager.print(jobName, view.createPrintDocumentAdapter(jobName), PrintAttributes.Builder().build())
                webView = null
                listener?.printing()
            }
        }
        view.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null)
        webView = view
    }
}

/** The name the "firestore_print_html" bindings give [PrintHtmlDefault]. */
typealias PrintHtmlAlternative = PrintHtmlDefault

/** The name the "firestore_print_html" bindings give [PrintHtmlDefault]. */
typealias FirestorePrintHtmlSource = PrintHtmlDefault
