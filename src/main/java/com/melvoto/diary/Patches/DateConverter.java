package com.melvoto.diary.Patches;

import java.util.Calendar;
import java.util.Date;

/**
 * A calendar set to the start (00:00:00.000, device time zone) of one day.
 */
public class DateConverter {

    private final Calendar calendar;

    private DateConverter(Calendar calendar) {
        this.calendar = calendar;
    }

    /** month is zero-based, as in {@link Calendar#MONTH}. */
    public static DateConverter from(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return new DateConverter(calendar);
    }

    public Calendar getCalendar() {
        return calendar;
    }

    public Date getDate() {
        return calendar.getTime();
    }
}
