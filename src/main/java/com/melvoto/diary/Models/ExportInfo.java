package com.melvoto.diary.Models;

/**
 * Support record: the user (or deep link) it concerns, the device id and whether the user's
 * entries live in Firestore.
 */
public class ExportInfo {

    private String deepLink;
    private String deviceId;
    private boolean firestore;

    public ExportInfo() {
    }

    public ExportInfo(String deepLink, String deviceId, boolean firestore) {
        this.deepLink = deepLink;
        this.deviceId = deviceId;
        this.firestore = firestore;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public boolean isFirestore() {
        return firestore;
    }
}
