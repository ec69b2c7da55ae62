/*
 * As an AsyncTask, doInBackground turns the database's map of entry key to path list into one
 * LocalImage per key. onPostExecute then hands the map to the listener on the main thread. If no
 * listener is set by then, or the task was cancelled, the result is dropped.
 */
package com.melvoto.diary.Model.LocalDb;

import android.content.Context;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads every image still waiting for upload from {@link LocalImageDatabase} off the main thread
 * and hands them, grouped by entry key, to the listener.
 */
public class FetchImagesTask extends AsyncTask<Void, Void, HashMap<String, LocalImage>> {

    public interface ImagesResultListener {
        void onResults(HashMap<String, LocalImage> oKeyUri);
    }

    private final Context context;
    private ImagesResultListener listener;

    public FetchImagesTask(Context context) {
        // Keeps only the application context, so a long-running task holds on to no screen.
        this.context = context.getApplicationContext();
    }

    public void setOnResultListener(ImagesResultListener listener) {
        this.listener = listener;
    }

    @Override
    protected HashMap<String, LocalImage> doInBackground(Void... voids) {
        HashMap<String, LocalImage> result = new HashMap<>();
        for (Map.Entry<String, ArrayList<String>> entry : new LocalImageDatabase(context).getAllImages().entrySet()) {
            LocalImage localImage = new LocalImage();
            // Adds paths in list order. An empty list still gives its key a LocalImage with no
            // paths.
            for (String path : entry.getValue()) {
                localImage.addPath(path);
            }
            result.put(entry.getKey(), localImage);
        }
        return result;
    }

    @Override
    protected void onPostExecute(HashMap<String, LocalImage> result) {
        if (listener != null && !isCancelled()) {
            listener.onResults(result);
        }
    }
}
