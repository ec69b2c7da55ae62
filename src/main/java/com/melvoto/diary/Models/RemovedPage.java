package com.melvoto.diary.Models;

/**
 * Tombstone of a deleted diary page under Diary_Removed_Pages/&lt;user&gt;/&lt;key&gt;: the server
 * time of the deletion.
 */
public class RemovedPage {

    private long logTime;

    public RemovedPage() {
    }

    public long getLogTime() {
        return logTime;
    }

    public void setLogTime(long logTime) {
        this.logTime = logTime;
    }
}
