package com.melvoto.diary.Model.LocalDb;

import java.util.ArrayList;

/**
 * The local (not yet uploaded) image paths of one diary entry.
 */
public class LocalImage {

    private final ArrayList<String> paths = new ArrayList<>();

    public void addPath(String path) {
        paths.add(path);
    }

    public ArrayList<String> getPaths() {
        return paths;
    }

    /** Removes the last occurrence of the given path. */
    public void removeLastPAth(String path) {
        int index = paths.lastIndexOf(path);
        if (index >= 0) {
            paths.remove(index);
        }
    }

    public int getCount() {
        return paths.size();
    }
}
