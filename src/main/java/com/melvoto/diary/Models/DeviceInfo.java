package com.melvoto.diary.Models;

/**
 * What is recorded about this installation in the Realtime Database: the app version, the Android
 * release and device model, and whether the user's diary lives in Firestore. Bean form, so the
 * database can map it both ways.
 */
public class DeviceInfo {

    private String appVersion;
    private String androidVersion;
    private String deviceModel;
    private boolean firestore;

    public DeviceInfo() {
    }

    public DeviceInfo(String appVersion, String androidVersion, String deviceModel, boolean firestore) {
        this.appVersion = appVersion;
        this.androidVersion = androidVersion;
        this.deviceModel = deviceModel;
        this.firestore = firestore;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getAndroidVersion() {
        return androidVersion;
    }

    public void setAndroidVersion(String androidVersion) {
        this.androidVersion = androidVersion;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public boolean isFirestore() {
        return firestore;
    }

    public void setFirestore(boolean firestore) {
        this.firestore = firestore;
    }
}
