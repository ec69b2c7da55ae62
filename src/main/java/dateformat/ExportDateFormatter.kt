package dateformat

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Writes entry dates for the export file in the pattern set in timeFormat (from remote config).
 * A missing date gives an empty string.
 */
class ExportDateFormatter {
    var timeFormat: String = "yyyy-MM-dd HH:mm"

    fun format(date: Date?): String {
        if (date == null) return ""
        return SimpleDateFormat(timeFormat, Locale.getDefault()).format(date)
    }
}
