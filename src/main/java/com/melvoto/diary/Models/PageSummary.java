package com.melvoto.diary.Models;

/**
 * What the home list shows of one diary page (Diary_Pages/&lt;user&gt;/&lt;key&gt;): its date
 * (17-digit "yyyyMMddHHmmssSSS"), title and text. Bean for DataSnapshot.getValue.
 */
public class PageSummary {

    private String date;
    private String title;
    private String data;

    public PageSummary() {
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
