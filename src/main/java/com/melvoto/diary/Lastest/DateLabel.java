/*
 * Computes a date's display pieces once through DateHelper and stores them: the two-digit day,
 * upper-case short month, weekday name in the default locale, the year from the yyyy pattern, and
 * whether it falls on the current day. After construction only the today flag can change, through
 * setToday.
 */
package com.melvoto.diary.Lastest;

import java.util.Date;

public class DateLabel {

    private String day;
    private String month;
    private String weakDay;
    private String year;
    private boolean isToday = false;

    /**
     * A null date gives the labels for the current moment, since DateHelper keeps the current time
     * in that case.
     */
    public DateLabel(Long date) {

        final DateHelper dateHelper = new DateHelper(date);
        day = dateHelper.getDay();
        month = dateHelper.getMonthShort();
        weakDay = dateHelper.getDayOfWeek();
        year = dateHelper.getYestShort();
        isToday = dateHelper.isToday();


    }

    public DateLabel(Date date) {

        final DateHelper dateHelper = new DateHelper(date);
        day = dateHelper.getDay();
        month = dateHelper.getMonthShort();
        weakDay = dateHelper.getDayOfWeek();
        year = dateHelper.getYestShort();
        isToday = dateHelper.isToday();


    }

    public String getDay() {
        return day;
    }

    public String getMonth() {
        return month;
    }

    public String getWeakDay() {
        return weakDay;
    }

    public String getYear() {
        return year;
    }

    public boolean isToday() {
        return isToday;
    }

    public void setToday(boolean today) {
        isToday = today;
    }
}
