package com.melvoto.diary.Models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A diary page as stored in the Realtime Database under Diary_Pages/&lt;user&gt;/&lt;page id&gt;:
 * its date, title and text, and two parallel image lists (download urls and storage paths, the
 * same index naming the same image). Bean form, so the database can map it both ways.
 */
public class DiaryEntry implements Serializable {

    private String date;
    private String title;
    private String data;
    private ArrayList<String> images = new ArrayList<>();
    private ArrayList<String> imagesPath = new ArrayList<>();
    private String createdAt;
    private String updatedAt;
    private boolean editStatus;

    public DiaryEntry() {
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

    /** Download urls of the page's images; never null. */
    public ArrayList<String> getImages() {
        return images;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images != null ? images : new ArrayList<String>();
    }

    /** Storage paths of the page's images, index for index with {@link #getImages()}; never null. */
    public ArrayList<String> getImagesPath() {
        return imagesPath;
    }

    public void setImagesPath(ArrayList<String> imagesPath) {
        this.imagesPath = imagesPath != null ? imagesPath : new ArrayList<String>();
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public boolean isEditStatus() {
        return editStatus;
    }

    public void setEditStatus(boolean editStatus) {
        this.editStatus = editStatus;
    }
}
