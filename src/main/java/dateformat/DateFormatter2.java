package dateformat;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Formats a time as seventeen digits, year through milliseconds, in GMT (the device-time-zone
 * counterpart is {@link DateParser}), so the text can be read as a Long and compared across
 * devices, e.g. for updated_time stamps.
 */
public class DateFormatter2 {
    private static final DateFormatter2 INSTANCE = new DateFormatter2();

    private static final String DATEFORMAT = "yyyyMMddHHmmssSSS";
    private final Object lock = new Object();

    public static DateFormatter2 getInstance() {
        return INSTANCE;
    }

    private DateFormatter2() {
    }

    private DateFormat getFormat() {
        DateFormat dateFormat = new SimpleDateFormat(DATEFORMAT, Locale.US);
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        return dateFormat;
    }

    public String format(Date date) {
        synchronized (lock) {
            return getFormat().format(date);
        }
    }
}
