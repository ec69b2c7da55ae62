/*
 * Holds one Date together with a Calendar in the default time zone, and derives display strings, a
 * year-and-day number and a today check from them. Every constructor starts at the current moment,
 * and a non-null argument replaces it; a Long is converted through dateformat.DateParser. The
 * today reference is captured at construction, and setDate and setTime change the calendar first,
 * then copy it into date.
 */
package com.melvoto.diary.Lastest;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateHelper {
    private String TAG = DateHelper.class.getSimpleName();

    private Calendar calendar;
    private Calendar calendarToday;
    private Date date;

    public DateHelper() {
        this.date = new Date();
        calendar = Calendar.getInstance();
        calendarToday = Calendar.getInstance();
    }

    public DateHelper(Long date) {
        this();
        // A null argument keeps the current moment, so the helper then describes now.
        if (date != null) {
            this.date = dateformat.DateParser.getInstance().parse(date);
            calendar.setTime(this.date);
        }
    }

    public DateHelper(Date date) {
        this();
        if (date != null) {
            this.date = date;
            calendar.setTime(this.date);
        }
    }

    private static boolean isSameDay(Calendar cal1, Calendar cal2) {
        if (cal1 == null || cal2 == null) {
            throw new IllegalArgumentException("The dates must not be null");
        }

        // Era, year and day of year together identify a calendar day, so two times on the same day
        // compare equal.
        return (cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA) &&
                cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR));
    }

    public Calendar getCalender() {
        return calendar;
    }

    public String getDate() {
        // Formats in GMT, while the Calendar-based getters use the default zone, so near midnight
        // this string can name a different day than getDay.
        return DateFormatter.getInstance().format(this.date);
    }

    public String getDateCSVExport() {
        return new SimpleDateFormat("hh:mm a").format(this.date).toUpperCase();
    }

    public String getDay() {
        int d = calendar.get(Calendar.DAY_OF_MONTH);
        // Pads to two digits: 7 gives 07, and 12 stays 12.
        if (d > 9) return String.valueOf(d);
        else return "0" + String.valueOf(d);
    }

    public Long getDayMonthYear() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Packs year and day of year into one number: 1 February 2024 is day 32, giving 2024 *
        // 1000 + 32 = 2024032.
        return (long) (cal.get(Calendar.YEAR) * 1000 + cal.get(Calendar.DAY_OF_YEAR));
    }

    public String getDayOfWeek() {
        return calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault());
    }

    public String getMonth() {
        return calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault());
    }

    public String getMonthShort() {
        return new SimpleDateFormat("MMM").format(this.date).toUpperCase();
    }

    public String getTime() {
        return new SimpleDateFormat("hh:mm a").format(this.date).toLowerCase();
    }

    public int getYear() {
        return calendar.get(Calendar.YEAR);
    }

    public String getYestShort() {
        return new SimpleDateFormat("yyyy").format(this.date).toUpperCase();
    }

    public boolean isToday() {
        // Compares against the moment this helper was built, not the current clock.
        return isSameDay(calendar, calendarToday);
    }

    public void setDate(int year, int month, int day) {
        // month is zero-based, as Calendar.MONTH expects, so 0 is January; the time of day is left
        // unchanged.
        calendar.set(year, month, day);
        this.date = calendar.getTime();
    }

    public void setTime(int hourOfDay, int minute, int second) {
        // Milliseconds keep their previous value.
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        this.date = calendar.getTime();
    }
}
