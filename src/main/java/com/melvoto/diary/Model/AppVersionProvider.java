package com.melvoto.diary.Model;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.melvoto.diary.Models.DeviceInfo;

/**
 * Reads the installed app's version name and describes this device for the device record.
 */
public class AppVersionProvider {

    public AppVersionProvider() {
    }

    /** The app's version name, or null when the package cannot be read. */
    public String getAppVersrion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public DeviceInfo get(Context context, boolean isFirestore) {
        return new DeviceInfo(getAppVersrion(context), Build.VERSION.RELEASE, Build.MANUFACTURER + " " + Build.MODEL, isFirestore);
    }
}
