/*
 * Packages an export deep link together with the device id and a stored storage flag into an
 * ExportInfo.
 */
package com.melvoto.diary.Model;

import android.content.Context;

import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.GetDatabaseSharedPreference;
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.SharedPreferenceDatabase;
import com.melvoto.diary.Models.ExportInfo;

public class InfoProvider {

    /**
     * Package-private, so only classes in this package can create it.
     */
    InfoProvider() {
    }

    /**
     * Bundles the deep link with DeviceIdProvider.id for this context and the stored isFirestore flag.
     */
    ExportInfo getInfo(Context context, String deepLink) {
        // The flag is read through the GetDatabaseSharedPreference view of a
        // SharedPreferenceDatabase built on the given context.
        GetDatabaseSharedPreference sharedPreferenceDatabase = new SharedPreferenceDatabase(context);
        return new ExportInfo(deepLink, DeviceIdProvider.id(context), sharedPreferenceDatabase.isFirestore());
    }

}
