package com.melvoto.diary.Lastest.Modules.WorkManager.TagsUploader;

/**
 * A process-wide flag telling whether a tags upload run is in progress (the tags counterpart of
 * UploadJobState). The holder class creates the single instance on the first getInstance call.
 */
public class TagsUploadState {

    private volatile boolean isRunning = false;

    private TagsUploadState() {
    }

    private static class InstanceHolder {
        static final TagsUploadState INSTANCE = new TagsUploadState();
    }

    public static TagsUploadState getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public boolean isRunning() {
        return isRunning;
    }

    public void setRunning(boolean running) {
        isRunning = running;
    }
}
