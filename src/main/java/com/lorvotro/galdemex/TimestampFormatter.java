/*
 * Formats a Date as a 17-digit yyyyMMddHHmmssSSS string in GMT with the US locale, and parses such
 * digits back into a Date, through one shared instance.
 */
package com.lorvotro.galdemex;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.SimpleTimeZone;

/**
 * Helper class for formatting and parsing timestamps.
 */
public class TimestampFormatter {
    /**
     * The instance is created eagerly, and the private constructor keeps it the only one.
     */
    private static final TimestampFormatter INSTANCE = new TimestampFormatter();

    private static final String TAG = "e";

    private final String TIMEFORMAT = "yyyyMMddHHmmssSSS";
    private final Object lock = new Object();

    /**
     * Get an instance of this class.
     */
    public static TimestampFormatter getInstance() {
        return INSTANCE;
    }

    private TimestampFormatter() {

    }

    /**
     * A new SimpleDateFormat is built on every call; the fixed zero-offset GMT zone makes the
     * output independent of the device's time zone.
     */
    private DateFormat getFormat(String format) {
        DateFormat formatter = new SimpleDateFormat(format, Locale.US);
        formatter.setTimeZone(new SimpleTimeZone(0, "GMT"));

        return formatter;
    }

    public String format(Date timestamp) {
        // The lock serializes format and parse calls made on the shared instance from different
        // threads.
        synchronized (lock) {
            return getFormat(TIMEFORMAT).format(timestamp);
        }
    }

    /**
     * The number's decimal digits are read by the pattern as a 4-digit year, then two digits each
     * for month, day, hour, minute and second, then 3 for milliseconds; text that does not parse
     * returns null.
     */
    public Date parse(Long timestamp) {
        synchronized (lock) {
            try {
                return getFormat(TIMEFORMAT).parse(timestamp.toString());
            } catch (ParseException e) {
                return null;
            }
        }
    }
}
