/*
 * Builds one HTML document from a list of diary entries. getHtml resets the shared state, then
 * calls getBodyForDiaryEntry for each entry in list order; that call asks getTimeType for a date
 * header and getImageForDiary for image markup. The result is wrapped in getHead's stylesheet,
 * plus a watermark and footer for non-premium exports. mapOfDate, otherDiaryPages and isSizeIsOne
 * carry one export's progress across these calls, so the per-entry methods depend on getHtml
 * having reset them first, and one instance holds only one export's state at a time.
 */
package diary.html2

import app.diary.entries.DiaryEntryWithPageId
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.GetDatabaseSharedPreference
import com.melvoto.diary.Model.Firebase.RemoteConfig
import com.melvoto.diary.Model.LocalDb.LocalImageDatabase
import com.melvoto.diary.Model.Others.DiaryDateTime
import java.io.File
import java.net.URI

/**
 * remoteConfig supplies the watermark link and text, databaseImage supplies extra image paths per
 * page id, and the preference object is read only once, when is_24hour_format is initialised.
 */
class DiaryHtmlExporter(val remoteConfig : RemoteConfig, private val databaseImage: LocalImageDatabase, private val getDataseSharedPreference : GetDatabaseSharedPreference): HtmlExporter {

    /**
     * True only while the current export has exactly one entry; getTimeType then emits no page
     * break.
     */
    var isSizeIsOne = false
    /**
     * False at the start of getHtml and true once the first entry body has been built, so the
     * first date header of an export never gets a page break.
     */
    var otherDiaryPages = false
    private val TAG = DiaryHtmlExporter::class.simpleName
    /**
     * Keyed by DiaryDateTime.uniqueDay(); only the presence of a key matters, since every stored
     * value is true.
     */
    var mapOfDate = HashMap<Long, Boolean>()
    /**
     * Captured at construction, so a preference change made later is not seen by this instance.
     */
    var is_24hour_format = getDataseSharedPreference.is24HourTimeFormat()


    private fun addImageFromLocalFileToWebpage(image: String, filePath: String): String? {
        val originalFile = File(URI.create(filePath).path)
        if (originalFile.exists()) {
            val inputFileUrl = "file://" + originalFile.absolutePath
            val innerHmtl = image + " <br> <img src=\"" +inputFileUrl + "\">"
            return innerHmtl
        }
        return null
    }

    /**
     * Appends the database images for key onto the passed list, which is the entry's own images
     * list, then folds every path into one HTML string; an empty list gives "".
     */
    private fun getImageForDiary(key: String, images: ArrayList<String>): String{

        images.addAll(databaseImage.getImageForKeyString(key))
        var imageData = ""
        val size = images.size
        var innerHmtl = ""
        for (i in 0..(size - 1)) {
            val webpageHtml = addImageFromLocalFileToWebpage(innerHmtl, images[i])
            innerHmtl = if (webpageHtml == null) {
                // Fallback for paths that do not resolve to an existing local file: the raw string
                // goes into an unquoted src.
                innerHmtl + "<br> <img src=" + images[i] + '>'
            } else {
                webpageHtml
            }
        }

        imageData = innerHmtl
        return imageData

    }

    /**
     * Builds one entry: a date header (possibly empty) inside a donotbreak div, then the time, the
     * text and the images. It reads and updates mapOfDate and otherDiaryPages, so it relies on
     * getHtml having reset them.
     */
    fun getBodyForDiaryEntry(diaryEntryWithPageId : DiaryEntryWithPageId,pageBreak: Boolean, type: HtmlPageType, is_column_type: Boolean): String {
        val diary = diaryEntryWithPageId.diary

        val pageId = diaryEntryWithPageId.pageId
        // DiaryDateTime supplies both the uniqueDay key used to deduplicate headers and the
        // formatted day, month, year and time pieces.
        val  dateTime= DiaryDateTime(diary.date)
        val text = diary.data
        // Newlines become <br>. Double spaces become " &#160;" so runs of spaces survive HTML
        // whitespace collapsing: four spaces give " &#160; &#160;".
        val formatedText =  text.replace("\n"  , "<br>")
        val formatedSpace = formatedText.replace("  " , " &#160;")
        val images = diary.images
        // The page id is the key for the image database lookup, and the lookup's paths join the
        // entry's own images.
        val imageData = getImageForDiary(pageId, images)

        // Set after getTimeType runs, so the first header of an export reads it as false.
        val timeType = getTimeType(pageBreak, type, dateTime )
        otherDiaryPages = true
        // In column modes the text div also gets the "entry" class, which caps its width at 800px.
        // dir="auto" lets the renderer pick text direction per entry.
        return "<div class=\"donotbreak\">\n" +
                timeType +
                                "</div><div><span  class=\"time\">"+
                              dateTime.getTime(is_24hour_format) +
                                 "</span>\n"+
                             "<div class=\"content "+ getTextDivClass(is_column_type) +"\" dir=\"auto\">\n" +
                              formatedSpace+
                              "</div>\n" +
                               "<div>"+ imageData+"<br></div></div>\n"

    }


    /**
     * "newspaper" gives the outer div the multi-column layout from getHead: 2 columns, or 3 at
     * widths of 900px and above.
     */
    fun getContentDivClass(isColumnType: Boolean): String{
        if(isColumnType){
            return "newspaper"
        }
        return ""
    }

    fun getHead(fontName : String ,  fontSize : Int ): String{
        return "<head>\n" +
                "      <style type=\"text/css\">\n" +
                "      body {\n" +
                "          margin: 10px;\n" +
                "          font-family: \"Montserrat\";\n" +
                "\n" +
                "      }\n" +
                ".footer {\n" +
                "            font-family: Roboto-Medium;\n" +
                "             color: rgb(0, 0, 0);       }\n" +
                "\n" +
                "       .footer span {\n" +
                "           color: rgb(0, 117, 226);\n" +
                "\n" +
                "       }     a {\n" +
                "        text-decoration: none; \n" +
                "     }\n" +
                "   \n" +
                "  \n" +
                "\n" +
                "    .title {\n" +
                "        color: rgb(0, 0, 0);\n" +
                "        text-decoration: bold;\n" +
                "        text-size: 1em;\n" +
                "        font-family: \"Montserrat\";\n" +
               "font-weight: 900;" +
                "        display: flex; \n" +
                "        margin-left: 0;\n" +
                "        margin-right: 0;\n" +
                "        /* border: 1px solid red; */\n" +
                "        \n" +
                "    }\n" +
                "      .inline{\n" +
                "                  display: flex;\n" +
                "                  justify-content: space-between;\n" +
                 "        }" +
                "      .date {\n" +
                "          color: rgb(0, 0, 0);\n" +
                "          font-family: \"Montserrat\";\n" +
                "           font-weight: 900;\n" +
                "          display: flex;\n" +
                "          margin-left: 0;\n" +
                "          margin-right: 0;\n" +
                "          /* border: 1px solid red; */\n" +
                "      }\n" +
                "       .time {\n" +
                "          font-size: "+ fontSize +"px;\n" +
                "          font-family: \"Montserrat\";\n" +
                "           font-weight: 600;\n" +
                "      }\n" +
                "      .content {\n" +
                "          font-size: "+ fontSize + "px;\n" +
                "          font-family: "+ fontName +";\n" +
                "          margin-right: aut;\n" +
                "          padding: 4px 0 30px;\n" +
                "      }\n" +
                "  .datecontent {\n" +
                "          font-size: 16px;\n" +
                "          font-family: Roboto-Regular;\n" +
                "          margin-right: aut;\n" +
                "          padding: 4px 0 30px;\n" +
                " }" +
                "      .year {\n" +
                "         margin-bottom: .4em;\n" +
                "          text-align: left;\n" +
                "          font-family: \"Montserrat\";\n" +
                "           font-weight: 400;\n" +
                "          /* border: 1px solid red; */\n" +
                "      }\n" +
                "      .image-box {\n" +
                "          display: flex;\n" +
                "          flex-wrap:  wrap;\n" +
                "          flex-direction: row;\n" +
                "      }\n" +
                "      img{\n" +
                "          width: 100%;\n" +
                "          max-width: 500px;\n" +
                "          margin: 2px;\n" +
                "           display: block;\n" +
                "          /*margin-left: auto;\n" +
                "          margin-right: auto; */\n" +
                "      }\n" +
                "\n" +
                "      \n" +
                "       .watermark{\n" +
                "          font-family: Montserrat;\n" +
                "font-weight: 900;" +
                "          font-size: 1.0em;\n" +
                "          text-align: right;\n" +
                "          color: #4caf50;\n" +
                "       }\n" +
                "\n" +
                "       .newspaper {\n" +
                "            /* Standard syntax */\n" +
                "            column-count: 2;\n" +
                "            column-gap: 20px;\n" +
                "            column-rule-width: 0em;\n" +
                "            ;\n" +
                "        }\n" +
                "\n" +
                "        .entry{\n" +
                "            max-width: 800px;\n" +
                "            \n" +
                "        }   \n" +
                "        h1{\n" +
                "          font-family: \"Montserrat\";\n" +
                "           font-weight: 900;\n" +
                "            font-size:  2em;\n" +
                "            margin: 0em;\n" +
                "        }\n" +
                "\n" +
                "        .donotbreak{\n" +
                "            display: block;\n" +
                "            -webkit-column-break-inside: avoid; /* Chrome, Safari */\n" +
                "            page-break-inside: avoid;           /* Theoretically FF 20+ */\n" +
                "            break-inside: avoid-column;\n" +
                "            break-inside: avoid;\n" +
                "            page-break-before: auto; /* 'always,' 'avoid,' 'left,' 'inherit,' or 'right' */\n" +
                "            page-break-after: auto;\n" +
                "            margin-top: .5em;\n" +
                "            margin-bottom: 1em;\n" +
                      "    \n" +
                   "         }\n" +
                "\n" +
                "        @media (min-width: 900px) {\n" +
                "             .newspaper{\n" +
                "            column-count: 3;\n" +
                "         }\n" +
                "        }\n" +
                "\n" +
                "       a {\n" +
                "          text-decoration: none;\n" +
                "       }\n" +
                 "       @font-face {\n" +
                "      font-family: Roboto-Regular;\n" +
                "      src: url('file:///android_asset/fonts/Roboto-Regular.ttf');\n" +
                "      }\n"+
                 "       @font-face {\n" +
                "      font-family: Montserrat;\n" +
                "      src: url('https://fonts.googleapis.com/css?family=Montserrat:400,600,900&display=swap');\n" +
                "      }\n"+
                 "     @font-face {\n" +
                "    font-family: "+ fontName + ";\n" +
                "    src: url('file:///android_asset/fonts/"+fontName+".ttf');\n" +
                "    }\n" +
                "      </style>\n" +
                "  </head>"
    }

    /**
     * A day's header appears only at its first entry in the list; a later entry on the same day
     * gets no header, even if other days came between.
     */
    override fun getHtml(
            list: ArrayList<DiaryEntryWithPageId>,
            pageBreak: Boolean,
            type: HtmlPageType,
            fontName : String,
            fontSize : Int,
            premium: Boolean): String {
        // Reset so the first header of this export has no page break before it.
        otherDiaryPages = false

        // Cleared so that no day counts as already headed from a previous export.
        mapOfDate.clear()
        val is_column_type = isColumn(type)
        // Reset on each call and set only for a one-entry export, which suppresses page breaks.
        isSizeIsOne = false
        if(list.size == 1){
            isSizeIsOne = true
        }

        var content_body = ""
        var watermarks = ""
        var onFooter = ""
        // Concatenates entry bodies in list order; both branches give the same string, because
        // content_body starts empty.
        for(date in list){
            if(content_body == ""){
                content_body = getBodyForDiaryEntry(date, pageBreak, type ,is_column_type )
            }else {
                content_body += getBodyForDiaryEntry(date, pageBreak, type ,is_column_type )
            }
        }

        // Non-premium exports get a watermark header whose link and text come from remote config,
        // plus a fixed footer link. For premium exports both stay empty.
        if(!premium){
            watermarks = "<header >" +
                    "  <a href=" + remoteConfig.printDaybookTextRef() + "><div class= \"watermark\">"+
                    remoteConfig.printDaybookText() +"</div></a>" +
                    "</header>"

             onFooter = " <a href='https://journal.example/'><div class=\"footer\">Generated by <span class=\"\">journal.example</span> </div></a>"
        }


        // The watermark header sits between the head and the body. The outer div always has
        // "datecontent" and adds "newspaper" only in column modes.
        return "<!DOCTYPE html>"+
                getHead(fontName, fontSize) +
                watermarks +
                "<body> <div class=\" datecontent "+getContentDivClass(is_column_type) +" \" dir=\"auto\">"+
                content_body+
                "</div>" +
                onFooter +
                "</body></html>"
    }


    /**
     * Forces a new printed page before the header it is prepended to.
     */
    fun getPageBreak() : String{
        return "<p style=\"page-break-before: always\">"
    }

    /**
     * In column modes this returns "entry", which limits each entry's text width to 800px.
     */
    fun getTextDivClass(isColumnType : Boolean) : String{
        if(isColumnType){
            return  "entry"
        }
        return  ""
    }

    /**
     * Returns a header only for the first entry of a day, and "" otherwise. A page break is added
     * only when pageBreak is requested, the export has more than one entry, and an entry was
     * already emitted. Example with pageBreak true and entries Mon, Mon, Tue: the first Mon gets a
     * header without a break, the second Mon gets "", and Tue gets a break plus a header.
     */
    fun getTimeType(pageBreak: Boolean, type: HtmlPageType, dateTime: DiaryDateTime): String{
        var htmlContent = ""

        if( !mapOfDate.containsKey( dateTime.uniqueDay())){

            var pageBreaker = ""
            if ( pageBreak && !isSizeIsOne && otherDiaryPages) { pageBreaker = getPageBreak() }
            val numeric = dateTime.uniqueDay()
            mapOfDate.put(numeric, true)
            when(type) {
                HtmlPageType.TYPE1_COLUMN, HtmlPageType.TYPE1_WITHOUT_COLUMN -> {
                    // substring(2, 4) keeps the last two digits of a four-digit year, e.g. 2023
                    // gives '23; a year with fewer than four digits makes substring throw.
                    htmlContent = pageBreaker +   " <h1>" + dateTime.getDay() + " " + dateTime.getMonth() + " '" + dateTime.getYear().toString().substring(2, 4) + ", " + dateTime.getDayOfWeek() + "</h1>\n"
                }
                HtmlPageType.TYPE2_COLUMN, HtmlPageType.TYPE2_WITHOUT_COLUMN ->
                 {
                    // The day is shown large in h1.date, with month, year and weekday stacked
                    // beneath it in the .year div.
                    htmlContent = pageBreaker + " <h1 class=\"date\">" + dateTime.getDay() + "</h1>" + " <div class= \"year\">" + dateTime.getMonth() + " - " + dateTime.getYear()+ "<br>"+ dateTime.getDayOfWeek() +"</div>\n"
                }
                HtmlPageType.TYPE0 ->
                {
                    // The inline class's flex layout with space-between puts the day, month and
                    // weekday heading at the left and the year heading at the right.
                    htmlContent = pageBreaker + " <div class=\"title year inline\"><h1 > "+ dateTime.getDay() + " " + dateTime.getMonth() + ", "+ dateTime.getDayOfWeek() + "</h1>" + "  <h1>" + dateTime.getYear()+ "</h1></div>"

                }
            }

        }
        return htmlContent
    }

    /**
     * Only TYPE1_COLUMN and TYPE2_COLUMN count as column layouts; TYPE0 and both WITHOUT_COLUMN
     * types return false.
     */
    fun isColumn(htmlType: HtmlPageType): Boolean {
        if (htmlType == HtmlPageType.TYPE1_COLUMN ||
                htmlType == HtmlPageType.TYPE2_COLUMN) {
            return  true
        }
        return false
    }

}
