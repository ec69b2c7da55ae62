/*
 * Requests one runtime permission at a time through Dexter for the given activity: the microphone,
 * or image reading with the permission name chosen by API level. Each request reports to its own
 * listener slot, which should be set beforehand; an answer arriving while its slot is null is
 * dropped. When Android asks for a rationale, the request simply continues. Both requests go
 * through the private request helper.
 */
package com.melvoto.diary.Model.Others;

import android.Manifest;
import android.app.Activity;
import android.os.Build;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

/**
 * Asks through Dexter for the microphone (speech to text) or the image-reading permission and
 * reports the answer to the listener set for that request.
 */
public class PermissionRequester {

    /**
     * Receives the answer to the microphone request.
     */
    public interface PermissionRecordListener {
        void permissionGranted();

        void permissionDenied();
    }

    /**
     * Receives the answer to the image-reading request. It has the same callbacks as
     * PermissionRecordListener but a separate slot, so both can be set at once.
     */
    public interface PermissionStatusListener {
        void permissionGranted();

        void permissionDenied();
    }

    private final Activity activity;
    private PermissionRecordListener recordListener;
    private PermissionStatusListener statusListener;

    public PermissionRequester(Activity activity) {
        this.activity = activity;
    }

    public void setOnRecordListener(PermissionRecordListener listener) {
        this.recordListener = listener;
    }

    public void setOnStatusListener(PermissionStatusListener listener) {
        this.statusListener = listener;
    }

    /** Asks for RECORD_AUDIO. */
    public void showPermsisionRecord() {
        request(Manifest.permission.RECORD_AUDIO, new PermissionListener() {
            @Override
            public void onPermissionGranted(PermissionGrantedResponse response) {
                if (recordListener != null) recordListener.permissionGranted();
            }

            @Override
            public void onPermissionDenied(PermissionDeniedResponse response) {
                if (recordListener != null) recordListener.permissionDenied();
            }

            @Override
            public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                // Continuing the token goes straight on to the system dialog without showing a
                // rationale first.
                token.continuePermissionRequest();
            }
        });
    }

    /** Asks for READ_MEDIA_IMAGES from Android 13, READ_EXTERNAL_STORAGE before. */
    public void showExternalStoragePermissionImages() {
        // From Android 13 (TIRAMISU), image reading needs READ_MEDIA_IMAGES; older versions use
        // READ_EXTERNAL_STORAGE.
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES
                : Manifest.permission.READ_EXTERNAL_STORAGE;
        request(permission, new PermissionListener() {
            @Override
            public void onPermissionGranted(PermissionGrantedResponse response) {
                if (statusListener != null) statusListener.permissionGranted();
            }

            @Override
            public void onPermissionDenied(PermissionDeniedResponse response) {
                if (statusListener != null) statusListener.permissionDenied();
            }

            @Override
            public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                // Same as the microphone request: continue without a rationale.
                token.continuePermissionRequest();
            }
        });
    }

    private void request(String permission, PermissionListener listener) {
        // check starts the request; the answer arrives later on the listener, not as a return
        // value.
        Dexter.withActivity(activity)
                .withPermission(permission)
                .withListener(listener)
                .check();
    }
}
