/*
 * Converts dates to and from strings in GMT with the US locale, through one shared instance. Each
 * call builds a new SimpleDateFormat while holding a lock on a private object, so calls run one at
 * a time.
 */
package com.melvoto.diary.Lastest;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.SimpleTimeZone;

public class DateFormatter {

    private static final String TAG = "e";

    private static final DateFormatter INSTANCE = new DateFormatter();
    private final Object lock = new Object();

    private DateFormatter() {
    }

    private DateFormat getFormat(String pattern) {
        DateFormat dateFormat = new SimpleDateFormat(pattern, Locale.US);
        dateFormat.setTimeZone(new SimpleTimeZone(0, "GMT"));
        return dateFormat;
    }

    public static DateFormatter getInstance() {
        return INSTANCE;
    }

    public String format(Date date) {
        synchronized (lock) {
            // Epoch zero gives 1970-01-01T00:00:00.000Z, where the Z is a literal, not a zone
            // field.
            return getFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format(date);
        }
    }

    public String formatPhoto(Date date) {
        synchronized (lock) {
            // Epoch zero gives 19700101000000000: seventeen digits with no separators.
            return getFormat("yyyyMMddHHmmssSSS").format(date);
        }
    }

    public Date parse(String date) {
        synchronized (lock) {
            try {
                // Text is read as GMT because of the formatter's zone, and unparseable text
                // returns null instead of throwing.
                return getFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").parse(date);
            } catch (ParseException ex) {
                return null;
            }
        }
    }

}
