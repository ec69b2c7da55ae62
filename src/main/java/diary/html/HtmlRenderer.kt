/*
 * Declares the single operation that turns diary entries paired with page ids into one HTML
 * document string.
 */
package diary.html

import android.content.Context
import diary.html2.HtmlPageType

interface HtmlRenderer {

    fun getHtml(
        context: Context,
        list: ArrayList<DiaryEntryWithPageIdMigration_1>,
        paginate: Boolean,
        type: HtmlPageType,
        fontName: String,
        fontSize: Int,
        isPremium: Boolean,
    ): String
}
