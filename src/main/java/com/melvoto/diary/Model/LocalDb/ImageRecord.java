package com.melvoto.diary.Model.LocalDb;

/**
 * An image waiting in {@link LocalImageDatabase} for upload: the diary entry key it belongs to and
 * its local image path (a "file:" URI string).
 */
public class ImageRecord {

    private final String id;
    private final String imagePath;

    public ImageRecord(String id, String imagePath) {
        this.id = id;
        this.imagePath = imagePath;
    }

    public String getId() {
        return id;
    }

    public String getImagePath() {
        return imagePath;
    }

    /** The stored image path, as shown by the image chooser. */
    public String getImage() {
        return imagePath;
    }
}
