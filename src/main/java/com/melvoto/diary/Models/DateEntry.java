package com.melvoto.diary.Models;

/**
 * The date of one diary page (17-digit "yyyyMMddHHmmssSSS" string) as read from the Realtime
 * Database when only the dates of the pages are needed (calendar marks).
 */
public class DateEntry {

    private String date;

    public DateEntry() {
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
