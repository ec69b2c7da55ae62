/*
 * Process-wide flag saying whether an upload job is running; the nested holder class creates the
 * single instance when getInstance first loads it, and the flag starts false.
 */
package com.melvoto.diary.Job.Storage;

public class UploadJobState {

    private boolean isRunning = false;

    private UploadJobState() {
    }

    private static class InstanceHolder {
        static volatile UploadJobState INSTANCE = new UploadJobState();
    }

    public static UploadJobState getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public boolean isRunning() {
        return isRunning;
    }

    public void setRunning(boolean running) {
        isRunning = running;
    }
}
