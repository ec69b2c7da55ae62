/*
 * A mutable bean holding one user's usage counters, app version and last-used date. The database
 * mapper builds it through the no-argument constructor, then fills or reads each field through its
 * getter and setter pair by matching property names to child keys.
 */
package com.melvoto.diary.Models;

/**
 * Usage statistics of one user as stored in the Realtime Database under Analytics/&lt;user&gt;
 * (bean for DataSnapshot.getValue / DatabaseReference.setValue).
 */
public class Analytics {

    private long usageCount;
    private long usageDays;
    private long timeInApp;
    private String versionNumber;
    private String lastUsedDate;

    /**
     * The Realtime Database mapper creates the object with this constructor before applying
     * setters, so reading a snapshot into this class fails without it.
     */
    public Analytics() {
    }

    public long getUsageCount() {
        return usageCount;
    }

    public void setUsageCount(long usageCount) {
        this.usageCount = usageCount;
    }

    public long getUsageDays() {
        return usageDays;
    }

    public void setUsageDays(long usageDays) {
        this.usageDays = usageDays;
    }

    public long getTimeInApp() {
        return timeInApp;
    }

    public void setTimeInApp(long timeInApp) {
        this.timeInApp = timeInApp;
    }

    public String getVersionNumber() {
        return versionNumber;
    }

    public void setVersionNumber(String versionNumber) {
        this.versionNumber = versionNumber;
    }

    public String getLastUsedDate() {
        return lastUsedDate;
    }

    public void setLastUsedDate(String lastUsedDate) {
        this.lastUsedDate = lastUsedDate;
    }
}
