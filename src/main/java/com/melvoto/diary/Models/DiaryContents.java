package com.melvoto.diary.Models;

/**
 * One CSV export row of the legacy exporter: the entry's formatted date, its text, and the names
 * of its exported image files joined by commas.
 */
public class DiaryContents {

    private String dateField;
    private String data;
    private String images;

    public DiaryContents(String dateField, String data, String images) {
        this.dateField = dateField;
        this.data = data;
        this.images = images;
    }

    public String getDateField() {
        return dateField;
    }

    public String getData() {
        return data;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }
}
