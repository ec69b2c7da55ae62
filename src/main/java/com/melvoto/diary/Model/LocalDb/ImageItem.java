package com.melvoto.diary.Model.LocalDb;

/**
 * An image just picked for an entry and not yet saved: its local image path (a "file:" URI string).
 */
public class ImageItem {

    private final String imageName;

    public ImageItem(String imageName) {
        this.imageName = imageName;
    }

    public String getImageName() {
        return imageName;
    }
}
