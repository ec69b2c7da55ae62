package com.melvoto.diary.Models;

/**
 * A user's request for a data export (or account deletion), made from the device with this id.
 */
public class ExportRequest {

    private String deviceId;

    public ExportRequest() {
    }

    public ExportRequest(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
