/*
 * Manages photo file locations and names. getPhotoFileUri returns FileProvider content URIs for
 * files in a Daybook folder under the pictures directory that ExternalPicturesDirectoryProvider
 * supplies. rename gives a file a timestamp-based .jpeg name inside its current directory.
 */
package com.melvoto.diary.Lastest.Modules;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import dateformat.DateFormatter2;
import app.pictures.ExternalPicturesDirectoryProvider;
import app.pictures.PicturesDirectoryProvider;

import java.io.File;
import java.util.Date;

public class ImageFileManager {

    /**
     * Appended as the extension to every name that rename produces.
     */
    public String imageFormat = ".jpeg";
    Context context;
    private final PicturesDirectoryProvider fileDirectoryToSave =
            new ExternalPicturesDirectoryProvider();

    public ImageFileManager(Context context) {
        this.context = context;
    }

    private boolean isExternalStorageAvailable() {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    /**
     * Returns null when external storage is not mounted. Otherwise it creates only the folder, not
     * the file. For example, "a.jpeg" maps to <provider dir>/Pictures/Daybook/a.jpeg. The
     * authority string must match a FileProvider declared in the manifest.
     */
    public Uri getPhotoFileUri(String fileName) {
        if (isExternalStorageAvailable()) {
            File mediaStorageDir =
                    new File(
                            fileDirectoryToSave.get(context)
                                    + "/Pictures"
                                    + "/"
                                    + "Daybook");
            if (!mediaStorageDir.exists()) {
                mediaStorageDir.mkdirs();
            }
            File file = new File(mediaStorageDir.getPath() + File.separator + fileName);
            return FileProvider.getUriForFile(
                    context, "com.melvoto.diary.provider", file);
        } else {
            return null;
        }
    }

    /**
     * The new name is the current time formatted by DateFormatter2 plus imageFormat. If the file
     * already has that name, nothing changes. Otherwise any existing file with the target name is
     * deleted first. The target File is returned whether or not renameTo succeeded.
     */
    public File rename(File file) {
        String reName = DateFormatter2.getInstance().format(new Date()) + imageFormat;
        File reNamedFile = new File(file.getParent(), reName);
        if (!reNamedFile.equals(file)) {
            if (reNamedFile.exists()) {
                reNamedFile.delete();
            }
            file.renameTo(reNamedFile);
        }
        return reNamedFile;
    }
}
