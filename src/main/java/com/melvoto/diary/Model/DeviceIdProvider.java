package com.melvoto.diary.Model;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Identifier of this installation: a random id made on first use and kept in the app's
 * preferences, so it stays the same until the app data is cleared.
 */
public class DeviceIdProvider {

    private static final String PREFS = "device_id_provider";
    private static final String KEY_DEVICE_ID = "device_id";

    public static synchronized String id(Context context) {
        SharedPreferences preferences =
                context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = preferences.getString(KEY_DEVICE_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString(KEY_DEVICE_ID, id).apply();
        }
        return id;
    }
}
