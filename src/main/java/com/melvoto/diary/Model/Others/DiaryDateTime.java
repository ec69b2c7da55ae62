package com.melvoto.diary.Model.Others;

import com.melvoto.diary.Lastest.DateFormatter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The date of a Realtime Database entry (the ISO text DateFormatter writes) broken into the parts
 * the entry screens show, and editable by date and by time.
 */
public class DiaryDateTime {

    private final Calendar calendar = Calendar.getInstance();

    /** Now. */
    public DiaryDateTime() {
    }

    /** The given entry date; an unreadable date leaves the time at now. */
    public DiaryDateTime(String date) {
        Date parsed = date != null ? DateFormatter.getInstance().parse(date) : null;
        if (parsed != null) {
            calendar.setTime(parsed);
        }
    }

    /** The date as entry text. */
    public String getDate() {
        return DateFormatter.getInstance().format(calendar.getTime());
    }

    public void setDate(int year, int monthOfYear, int dayOfMonth) {
        calendar.set(year, monthOfYear, dayOfMonth);
    }

    public void setTime(int hourOfDay, int minute, int second) {
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
    }

    public Calendar getCalender() {
        return calendar;
    }

    public int getYear() {
        return calendar.get(Calendar.YEAR);
    }

    /** Short month name, e.g. "Jan". */
    public String getMonth() {
        return new SimpleDateFormat("MMM", Locale.getDefault()).format(calendar.getTime());
    }

    public int getDay() {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /** Full weekday name, e.g. "Monday". */
    public String getDayOfWeek() {
        return new SimpleDateFormat("EEEE", Locale.getDefault()).format(calendar.getTime());
    }

    /** "14:05" in 24-hour mode, "2:05 PM" otherwise. */
    public String getTime(boolean is24HourFormat) {
        String pattern = is24HourFormat ? "HH:mm" : "h:mm a";
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(calendar.getTime());
    }

    /** The calendar day as one number, e.g. 20230915, for grouping entries by day. */
    public long uniqueDay() {
        return getYear() * 10000L + (calendar.get(Calendar.MONTH) + 1) * 100L + getDay();
    }
}
