package com.melvoto.diary.Models;

/**
 * This device's passcode setting as stored in the Realtime Database under
 * Settings/&lt;user&gt;/&lt;device id&gt;: whether the lock is on, and the passcode. Bean form, so the
 * database can map it both ways.
 */
public class DiarySettings {

    private boolean security;
    private String passcode;

    public DiarySettings() {
    }

    public boolean getSecurity() {
        return security;
    }

    public void setSecurity(boolean security) {
        this.security = security;
    }

    public String getPasscode() {
        return passcode;
    }

    public void setPasscode(String passcode) {
        this.passcode = passcode;
    }
}
