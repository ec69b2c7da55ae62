/*
 * Downloads a batch of images into a directory obtained from DiaryModel while showing a blocking
 * progress dialog. startDownload builds the dialog and hands the request map to an
 * ImageDownloadTask. The task reports back through this class: updateDownloadProgress advances the
 * bar by one, and completedFileDownload passes the results to the caller's listener and closes the
 * dialog. startDownload must run before either callback, because both use the dialog it creates.
 */
package com.melvoto.diary.Lastest.Activity.ExportAcitivty;

import android.content.Context;

import com.melvoto.diary.Model.DiaryModel;
import com.melvoto.diary.Lastest.DateFormatter;
import com.melvoto.diary.R;

import java.io.File;
import java.util.Date;
import java.util.HashMap;

import com.afollestad.materialdialogs.MaterialDialog;

public class ImageDownloader implements ImageDownloadTask.DownloadListener {

    private MaterialDialog dialog;
    private Context context;
    private DiaryModel cacheImageDirectory;
    private File bunchDir;
    private DownloadListener listener;
    String TAG = ImageDownloader.class.getSimpleName();

    public interface DownloadListener {
        void onComplete(HashMap<String, File> FilesDownloaded, HashMap<String, String> rawList);
    }

    private HashMap<String, String> filesToDownload = new HashMap<>();

    public ImageDownloader(Context context, DownloadListener listener) {
        this.context = context;
        this.listener = listener;
        cacheImageDirectory = new DiaryModel(context);
        bunchDir = cacheImageDirectory.getDirImageToDownload();
    }

    /**
     * Deletes children depth-first, so each directory is already empty when its own delete runs;
     * it returns false at the first child that cannot be removed, leaving the remaining entries in
     * place.
     */
    private boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    @Override
    public void completedFileDownload(HashMap<String, File> result) {
        // rawList is the same map given to startDownload, so the listener can match downloaded
        // files against what was requested.
        listener.onComplete(result, filesToDownload);
        dialog.dismiss();
    }

    public void deleteBunchDirectory() {
        cacheImageDirectory.deleteBunchDirectory();
    }

    public void startDownload(HashMap<String, String> filesToDownload) {
        // The bar's maximum is the number of requested entries, and each progress callback adds
        // one. For example, 5 entries fill the bar after 5 callbacks. Setting the number format to
        // an empty string leaves the count text blank.
        dialog =
                new MaterialDialog.Builder(context)
                        .title(R.string.downloading)
                        .content(R.string.please_wait_take_some_time)
                        .cancelable(false)
                        .progress(false, filesToDownload.size(), true)
                        .progressNumberFormat("")
                        .build();
        this.filesToDownload = filesToDownload;

        // The task gets the current time formatted by formatPhoto, taken once when the download
        // starts.
        new ImageDownloadTask(
                        context,
                        this,
                        bunchDir,
                        DateFormatter.getInstance().formatPhoto(new Date()))
                .execute(filesToDownload);

        dialog.show();
    }

    @Override
    public void updateDownloadProgress() {
        dialog.incrementProgress(1);
    }
}
