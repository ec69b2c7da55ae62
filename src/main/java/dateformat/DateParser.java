package dateformat;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats and parses the entry date ("dt") as seventeen digits, year through milliseconds, in the
 * device time zone, so the text can be read as a Long.
 */
public class DateParser {
    private static final DateParser INSTANCE = new DateParser();

    private static final String DATEFORMAT = "yyyyMMddHHmmssSSS";
    private final Object lock = new Object();

    public static DateParser getInstance() {
        return INSTANCE;
    }

    private DateParser() {
    }

    private DateFormat getFormat() {
        return new SimpleDateFormat(DATEFORMAT, Locale.US);
    }

    public String format(Date date) {
        synchronized (lock) {
            return getFormat().format(date);
        }
    }

    /**
     * The same for a date stored as a number (its seventeen digits); null gives null.
     */
    public Date parse(Long date) {
        return date == null ? null : parse(String.valueOf(date));
    }

    /** The same as {@link #parse(String)} for a date held as a number. */
    public Date parse(long date) {
        return parse(String.valueOf(date));
    }

    /**
     * Returns null rather than throwing when the text does not match the pattern.
     */
    public Date parse(String date) {
        synchronized (lock) {
            try {
                return getFormat().parse(date);
            } catch (ParseException e) {
                return null;
            }
        }
    }
}
