/*
 * Builds a printable HTML page from a list of diary entries. getHtml resets the per-render state,
 * then calls getBodyForDiaryEntry on each entry in list order, and wraps the joined bodies with a
 * generated style head, an optional watermark header and footer, and a column class chosen from
 * the page type. Each body first sets the shared DateTimeSource to the entry's parsed date. It
 * then asks getTimeType for a date heading, which appears only for the first entry whose date maps
 * to a new key, and adds time, title, text and images. The mutable fields mapOfDate,
 * otherDiaryPages and isSizeIsOne link these calls, so getBodyForDiaryEntry relies on getHtml
 * having set them first.
 */
package diary.html

import android.content.Context
import android.text.TextUtils
import dateformat.DateParser
import app.datetime.DateTimeSource
import app.diary.CloudImage
import app.diary.DiaryEntry
import app.time.CalendarTimeConverter
import app.time.TimeConverter
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.ImageRepository
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.ImageRoom
import com.melvoto.diary.Model.Firebase.RemoteConfig
import com.melvoto.diary.Model.Others.FontPreferences
import diary.html2.HtmlPageType
import java.io.File
import java.net.URI

class DiaryHtmlRenderer(
    private val remoteConfig: RemoteConfig,
    private val processGetImagesByDocumentId: ImageRepository,
    private val dateTimeFirestore:
        DateTimeSource,
    private val uniqueDate: TimeConverter = CalendarTimeConverter(),
) :
    HtmlRenderer {
    /**
     * While true, getTimeType never inserts a page break
     */
    var isSizeIsOne: Boolean = false
    /**
     * False until the first entry's heading is built, which is why the first heading of a render
     * never gets a page break.
     */
    var otherDiaryPages: Boolean = false

    /**
     * Heading keys already printed in this render, from uniqueDate.getValue. getHtml clears it so
     * that keys from an earlier render don't suppress headings.
     */
    var mapOfDate = HashMap<Long, Boolean>()

    private val TAG = DiaryHtmlRenderer::class.simpleName

    /**
     * Appends an img tag for a local file to the accumulated markup, or returns null when the file
     * is absent so the caller keeps its previous string. filePath goes through URI.create, which
     * throws IllegalArgumentException on strings that aren't valid URI syntax; a plain absolute
     * path parses as a relative URI with the same path.
     */
    private fun addImageFromLocalFileToWebpage(image: String, filePath: String): String? {
        val imageFile = File(URI.create(filePath).path)
        if (imageFile.exists()) {
            val imageUri = "file://" + imageFile.absolutePath
            return "$image <br> <img src=\"${TextUtils.htmlEncode(imageUri)}\">"
        }
        return null
    }

    /**
     * Appends a remote image URL to the accumulated markup, escaped for the src attribute.
     */
    private fun getCloudImage(
        image: String,
        path: String,
    ) = "$image<br> <img src=\"${TextUtils.htmlEncode(path)}\">"

    private fun getHead(fontName: String, fontSize: Int, titleFont: String): String {
        return """<head>
      <style type="text/css">
      body {
          margin: 10px;
          font-family: "Montserrat";

      }
.footer {
            font-family: Roboto-Medium;
             color: rgb(0, 0, 0);       }

       .footer span {
           color: rgb(0, 117, 226);

       }     a {
        text-decoration: none; 
     }
   
  

    .title {
        color: rgb(0, 0, 0);
        text-decoration: bold;
        text-size: 1em;
        font-family: "Montserrat";
font-weight: 900;        display: flex; 
        margin-left: 0;
        margin-right: 0;
        /* border: 1px solid red; */
        
    }
      .inline{
                  display: flex;
                  justify-content: space-between;
        }      .date {
          color: rgb(0, 0, 0);
          font-family: "Montserrat";
           font-weight: 900;
          display: flex;
          margin-left: 0;
          margin-right: 0;
          /* border: 1px solid red; */
      }
       .time {
          font-size: ${fontSize}px;
          font-family: "Montserrat";
           font-weight: 600;
      }
      .content {
          font-size: ${fontSize}px;
          font-family: $fontName;
          margin-right: aut;
          padding: 4px 0 30px;
      }
      .titlecontent {
          font-size: ${fontSize}px;
          font-family: $titleFont;
          margin-right: aut;
          padding: 4px 0 0px;
      }
  .datecontent {
          font-size: 16px;
          font-family: Roboto-Regular;
          margin-right: aut;
          padding: 4px 0 30px;
 }      .year {
         margin-bottom: .4em;
          text-align: left;
          font-family: "Montserrat";
           font-weight: 400;
          /* border: 1px solid red; */
      }
      .image-box {
          display: flex;
          flex-wrap:  wrap;
          flex-direction: row;
      }
      img{
          width: 100%;
          max-width: 500px;
          margin: 2px;
           display: block;
          /*margin-left: auto;
          margin-right: auto; */
      }

      
       .watermark{
          font-family: Montserrat;
font-weight: 900;          font-size: 1.0em;
          text-align: right;
          color: #4caf50;
       }

       .newspaper {
            /* Standard syntax */
            column-count: 2;
            column-gap: 20px;
            column-rule-width: 0em;
            ;
        }

        .entry{
            max-width: 800px;
            
        }   
        h1{
          font-family: "Montserrat";
           font-weight: 900;
            font-size:  2em;
            margin: 0em;
        }

        .donotbreak{
            display: block;
            -webkit-column-break-inside: avoid; /* Chrome, Safari */
            page-break-inside: avoid;           /* Theoretically FF 20+ */
            break-inside: avoid-column;
            break-inside: avoid;
            page-break-before: auto; /* 'always,' 'avoid,' 'left,' 'inherit,' or 'right' */
            page-break-after: auto;
            margin-top: .5em;
            margin-bottom: 1em;
    
         }

        @media (min-width: 900px) {
             .newspaper{
            column-count: 3;
         }
        }

       a {
          text-decoration: none;
       }
       @font-face {
      font-family: Roboto-Regular;
      src: url('file:///android_asset/fonts/Roboto-Regular.ttf');
      }
       @font-face {
      font-family: Montserrat;
      src: url('https://fonts.googleapis.com/css?family=Montserrat:400,600,900&display=swap');
      }
     @font-face {
    font-family: $fontName;
    src: url('file:///android_asset/fonts/$fontName.ttf');
    }
     @font-face {
    font-family: $titleFont;
    src: url('file:///android_asset/fonts/$titleFont.ttf');
    }
      </style>
  </head>"""
    }

    /**
     * Picks one of three image sources. A non-null local_Images_list_processed wins outright:
     * CloudImage items add their URLs, String items are treated as local paths, other items are
     * skipped, and the repository is not consulted. Otherwise cloud_Images_list_processed URLs
     * come first, followed by repository images for key; if neither list is set, only repository
     * images appear.
     */
    private fun getImageForDiary(
        key: String,
        diaryEntry: DiaryEntry,
    ): String {
        var image = ""
        if (diaryEntry.local_Images_list_processed != null) {
            // Each append wraps the previous string, so images keep list order. Items with null
            // URLs or missing files leave the string unchanged.
            diaryEntry.local_Images_list_processed!!.forEach { iterator ->
                if (iterator is CloudImage) {
                    if (iterator.imageUrl != null) {
                        image = getCloudImage(image, iterator.imageUrl!!)
                    }
                } else if (iterator is String) {
                    val localImageToAdd = getLocalImage(image, iterator)
                    if (localImageToAdd != null) {
                        image = localImageToAdd
                    }
                }
            }
            return image
        } else if (diaryEntry.cloud_Images_list_processed != null) {
            diaryEntry.cloud_Images_list_processed!!.forEach { iterator ->
                if (iterator.imageUrl != null) {
                    image = getCloudImage(image, iterator.imageUrl!!)
                }
            }
            return getLocalImages(image, key)
        } else {
            return getLocalImages(image, key)
        }
    }

    /**
     * Delegates to addImageFromLocalFileToWebpage and keeps its null result for a missing file.
     */
    private fun getLocalImage(
        image: String,
        iterator: String,
    ): String? {
        val localImageToAdd = addImageFromLocalFileToWebpage(image, iterator)
        if (localImageToAdd != null) {
            return localImageToAdd
        }
        return null
    }

    /**
     * Appends every repository image stored under key whose file still exists, in the order the
     * repository returns them.
     */
    private fun getLocalImages(
        initialImage: String,
        key: String,
    ): String {
        var image = initialImage
        processGetImagesByDocumentId.getImageByDocument(key).forEach { imageRoom: ImageRoom ->
            val localImagePath = imageRoom.image_path
            val localImageToAdd = addImageFromLocalFileToWebpage(image, localImagePath)
            if (localImageToAdd != null) {
                image = localImageToAdd
            }
        }
        return image
    }

    /**
     * An empty title yields no div at all, so untitled entries get no gap above their text.
     */
    private fun getTitleText(formattedTitle: String, isColumnType: Boolean): String {
        if (formattedTitle == "") return ""
        return "<div class=\"titlecontent ${getTextDivClass(isColumnType)}\" dir=\"auto\">$formattedTitle</div>"
    }

    /**
     * Renders one entry's block: a date heading (possibly empty), then time, title, text and
     * images. It must run in entry order inside a getHtml call, because it mutates
     * dateTimeFirestore and the heading state that later entries read.
     */
    fun getBodyForDiaryEntry(
        diaryentrywithpageidmigration1: DiaryEntryWithPageIdMigration_1,
        paginate: Boolean,
        type: HtmlPageType,
        isColumnType: Boolean,
    ): String {
        val diaryEntry = diaryentrywithpageidmigration1.diaryEntry
        val pageID = diaryentrywithpageidmigration1.pageId
        // A null dt throws here, before any markup is built.
        val dateParsed = DateParser.getInstance().parse(diaryEntry.dt!!)
        // The time read below and the heading fields read in getTimeType all come from this shared
        // object, so the date must be set first.
        dateTimeFirestore.date = dateParsed
        // Plain text is escaped. When html is present, it replaces that text without escaping, and
        // the newline and space rewrites below apply to whichever was chosen.
        var formatedData = diaryEntry.data?.let { TextUtils.htmlEncode(it) }
        if (diaryEntry.html != null) {
            formatedData = diaryEntry.html
        }
        formatedData = formatedData?.replace("\n".toRegex(), "<br>")
        // Keeps runs of spaces from collapsing: three spaces "a   b" become "a &#160; b"
        formatedData = formatedData?.replace("  ".toRegex(), " &#160;")
        var formattedTitle = ""
        if (diaryEntry.title != null) {
            // Titles are always escaped, then get the same newline and double-space rewrites as
            // the body.
            formattedTitle = TextUtils.htmlEncode(diaryEntry.title!!).replace("\n".toRegex(), "<br>")
            formattedTitle = formattedTitle.replace("  ".toRegex(), " &#160;")
        }

        // Images are looked up by the page id, not by any field of the entry itself.
        val imageForDiary = getImageForDiary(pageID, diaryEntry)
        // Empty when an earlier entry in this render already produced the heading for the same
        // date key.
        var targetDivTitle = getTimeType(paginate, type, dateTimeFirestore)
        // Set after the date header is built, so only later headers see this flag
        otherDiaryPages = true

        // The heading sits alone in the donotbreak div and the rest of the entry in a sibling div,
        // so only the heading is kept from splitting.
        var targetDiv =
            "<div class=\"donotbreak\">\n" +
                targetDivTitle +
                "</div>" +
                "<div><span " +
                " class=\"time\">" + dateTimeFirestore.time + "</span>\n" +
                getTitleText(formattedTitle, isColumnType) +
                "<div class=\"content ${getTextDivClass(isColumnType)}" +
                "\" dir=\"auto\">\n" + formatedData + "</div>\n" +
                "<div>" +
                imageForDiary +
                "<br></div></div>\n"
        return targetDiv
    }

    /**
     * newspaper switches on the multi-column layout defined in getHead.
     */
    fun getContentDivClass(isColumnType: Boolean): String {
        if (isColumnType)
            return "newspaper"
        else
            return ""
    }

    /**
     * An empty list yields the page shell with an empty body div. The heading state is reset here,
     * and isSizeIsOne turns off page breaks when there is a single entry.
     */
    override fun getHtml(
        context: Context,
        list: ArrayList<DiaryEntryWithPageIdMigration_1>,
        paginate: Boolean,
        type: HtmlPageType,
        fontName: String,
        fontSize: Int,
        isPremium: Boolean,
    ): String {
        otherDiaryPages = false
        mapOfDate.clear()
        val isColumnType = isColumn(type)
        isSizeIsOne = list.size == 1
        var body = ""
        // The first entry assigns and later ones append, which equals plain concatenation in list
        // order.
        for (l in list) {
            if (body == "") {
                body = getBodyForDiaryEntry(
                    l,
                    paginate,
                    type,
                    isColumnType,
                )
            } else {
                body += getBodyForDiaryEntry(
                    l,
                    paginate,
                    type,
                    isColumnType,
                )
            }
        }
        var header = ""
        var footer = ""
        // Non-premium pages get a linked watermark header, whose link and text come from remote
        // config, and a fixed footer link.
        if (!isPremium) {
            header =
                "<header >  <a href=" + remoteConfig.printDaybookTextRef() + ">" +
                    "<div class= \"watermark\">" + remoteConfig.printDaybookText() +
                    "</div>" +
                    "</a></header>"
            footer =
                " <a href='https://journalapp.example/'>" +
                    "<div class=\"footer\">Generated by <span class=\"\">journalapp.example</span> </div></a>"
        }

        // The title font comes from saved preferences rather than a parameter, so it can differ
        // from the fontName used for entry text.
        var titleFont = FontPreferences(context).getFont()
        return "<!DOCTYPE html>" +
            getHead(fontName, fontSize, titleFont) +
            header +
            "<body> <div class=\" datecontent ${getContentDivClass(isColumnType)} \" dir=\"auto\">" +
            body +
            "</div>" +
            footer +
            "</body></html>"
    }

    /**
     * An opening paragraph tag whose style forces a new printed page before it.
     */
    fun getPageBreak(): String {
        return "<p style=\"page-break-before: always\">"
    }

    /**
     * entry caps each text block at 800px wide in column layouts.
     */
    fun getTextDivClass(isColumnType: Boolean): String {
        if (isColumnType)
            return "entry"
        else
            return ""
    }

    // Emits the date header only for the first entry of each day
    fun getTimeType(
        addPageBreak: Boolean,
        type: HtmlPageType,
        dateTimeFirestore: DateTimeSource,
    ): String {
        // The key depends only on dateTimeFirestore.date, so the caller must set the date before
        // calling this.
        var value = uniqueDate.getValue(dateTimeFirestore.date)
        if (mapOfDate.containsKey(value)) {
            return ""
        } else {
            var pageBreak = ""
            // Example with paginate true and three entries, the first two sharing a key. The first
            // gets a heading without a break because otherDiaryPages is still false, the second
            // gets nothing, and the third gets a break plus a heading.
            if (addPageBreak && !isSizeIsOne && otherDiaryPages) {
                pageBreak = getPageBreak()
            }
            // The key is recorded even for types that fall to the else branch. Those types return
            // an empty heading, and any computed page break is dropped with it.
            mapOfDate.put(value, true)

            when (type) {
                HtmlPageType.TYPE0 ->
                    return pageBreak +
                        " <div class=\"title year inline\"><h1 > " +
                        dateTimeFirestore.day +
                        " " +
                        dateTimeFirestore.month +
                        ", " + dateTimeFirestore.dayOfWeek + "</h1>" +
                        "  <h1>" + dateTimeFirestore.year + "</h1></div>"
                // The year string keeps its third and fourth characters, so a four-digit year
                // prints as its last two digits after an apostrophe. A string shorter than four
                // characters throws.
                HtmlPageType.TYPE1_COLUMN,
                HtmlPageType.TYPE1_WITHOUT_COLUMN,
                ->
                    return pageBreak +
                        " <h1>" + dateTimeFirestore.day +
                        " " + dateTimeFirestore.month +
                        " '" + dateTimeFirestore.year.toString().substring(2, 4) +
                        ", " + dateTimeFirestore.dayOfWeek + "</h1>\n"
                HtmlPageType.TYPE2_COLUMN,
                HtmlPageType.TYPE2_WITHOUT_COLUMN,
                ->
                    return pageBreak +
                        " <h1 class=\"date\">" + dateTimeFirestore.day + "</h1> " +
                        "<div class= \"year\">" + dateTimeFirestore.month +
                        " - " + dateTimeFirestore.year + "<br>" + dateTimeFirestore.dayOfWeek + "</div>\n"
                else -> return ""
            }
        }
    }

    /**
     * Only the two COLUMN types use the multi-column classes; every other type does not.
     */
    fun isColumn(htmlType: HtmlPageType): Boolean {
        return htmlType == HtmlPageType.TYPE1_COLUMN ||
            htmlType == HtmlPageType.TYPE2_COLUMN
    }
}
