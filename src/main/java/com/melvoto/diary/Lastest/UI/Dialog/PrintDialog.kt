package com.melvoto.diary.Lastest.UI.Dialog

import android.app.Activity
import android.content.Context
import android.print.PrintAttributes
import android.print.PrintManager
import android.text.TextUtils
import android.webkit.WebView
import android.webkit.WebViewClient
import app.diary.DiaryEntry

/**
 * Prints one entry through the system print dialog in the EntryHtmlTemplate document: the title,
 * then the html content (or the plain text when there is no html).
 */
class PrintDialog(
    private val activity: Activity,
    private val diaryEntry: DiaryEntry,
    private val documentId: String
) {

    fun show() {
        val webView = WebView(activity)
        pendingWebView = webView
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                val jobName = "Daybook_$documentId"
                val printManager = activity.getSystemService(Context.PRINT_SERVICE) as PrintManager
                printManager.print(jobName, view.createPrintDocumentAdapter(jobName), PrintAttributes.Builder().build())
                if (pendingWebView === view) pendingWebView = null
            }
        }
        val title = diaryEntry.title?.let { "<h2>" + TextUtils.htmlEncode(it) + "</h2>" } ?: ""
        val content = diaryEntry.html ?: TextUtils.htmlEncode(diaryEntry.data ?: "").replace("\n", "<br>")
        // The same template as the printer screen's preview, in its default font and size.
        val html = EntryHtmlTemplate().getText(activity, "Roboto-Regular", 16, title + content)
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
    }

    private companion object {
        // Holds the view that is loading until its print job has been created.
        var pendingWebView: WebView? = null
    }
}
