package com.melvoto.diary.Models;

/**
 * The date (17-digit "yyyyMMddHHmmssSSS" key) a list of diary pages starts at.
 */
public class DateInfo {

    private final String date;

    public DateInfo(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }
}
