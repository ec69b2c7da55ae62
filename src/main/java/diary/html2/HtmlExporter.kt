/*
 * Turns a list of diary entries plus layout and font options into one HTML string.
 */
package diary.html2

import app.diary.entries.DiaryEntryWithPageId

interface HtmlExporter {
    fun getHtml(list : ArrayList<DiaryEntryWithPageId>,pageBreak: Boolean, type: HtmlPageType, fontName: String, fontSize: Int, premium: Boolean): String
}
