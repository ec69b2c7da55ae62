/*
 * Records that the signed-in user is online and keeps device details current. logOnlineDetails
 * reads two preference flags and, when both are false, keeps the repository synced. It then
 * registers an application listener and starts two checks. When the log time exists, the last-seen
 * time is written. When device info needs updating, fresh device info is stored, the analytics
 * user id is set and, if a subscription hold state is available, a user entry is created in
 * Firestore. The view is stored but never called.
 */
package com.melvoto.diary.Presenter;

import android.content.Context;

import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.GetDatabaseSharedPreference;
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.SharedPreferenceDatabase;
import com.melvoto.diary.Model.AnalyticsTracker;
import com.melvoto.diary.Model.AppVersionProvider;
import com.melvoto.diary.Model.FirebaseDiaryRepository;
import com.melvoto.diary.Models.DeviceInfo;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.firestore.FirebaseFirestore;

import app.auth3.FirebaseUserIdProvider;
import app.entry.UserEntryCreator;
import app.firestore3.FirestoreReferences;
import app.settings.SubscriptionHoldState;
import app.firestore2.DocumentStore;

public class OnlineDetailsPresenter {
    String TAG = OnlineDetailsPresenter.class.getSimpleName();
    private FirebaseDiaryRepository databaseFirebase;
    /**
     * shared preference
     **/
    private GetDatabaseSharedPreference getDatabaseSharedPreference;

    private OnlineDetailsView view;

    public interface OnlineDetailsView {

    }

    public OnlineDetailsPresenter(OnlineDetailsView view) {
        this.view = view;
    }

    private void startCalendar(Context context) {
        try {
            // Entry creation only runs when the hold state reports available. Any exception is
            // recorded to Crashlytics and swallowed, so a failure here does not break the
            // device-info callback that called it.
            if (SubscriptionHoldState.INSTANCE.isAvailable()) {
                FirebaseUserIdProvider userIdProvider = new FirebaseUserIdProvider(FirebaseAuth.getInstance());
                FirestoreReferences firestoreReferences = new FirestoreReferences(FirebaseFirestore.getInstance());
                DocumentStore documentStore = new DocumentStore(userIdProvider, firestoreReferences);
                new UserEntryCreator(documentStore, userIdProvider, firestoreReferences).enter(context);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    public void logOnlineDetails(Context context) {
        getDatabaseSharedPreference = new SharedPreferenceDatabase(context);
        databaseFirebase = new FirebaseDiaryRepository();

        // Both flags are read before the listener is created, so the callbacks see the values from
        // this call.
        boolean validateUser = getDatabaseSharedPreference.isValidateUserDatabase();
        boolean isFirestore = getDatabaseSharedPreference.isFirestore();

        /**
         * keep database sync
         */
        if (!validateUser && !isFirestore) {
            // Syncing is kept only when neither the validate-user flag nor the Firestore flag is
            // set.
            databaseFirebase.keepSynced(true);
        }
        databaseFirebase.setOnApplicationListener(new FirebaseDiaryRepository.ApplicationListener() {
            @Override
            public void onLogTimeSet(long log) {
                databaseFirebase.logConnectionLastSeenOnline(context);

            }

            @Override
            public void updateDeviceInfoFound() {

                // The captured Firestore flag decides how the version provider builds the device
                // info that is written next.
                DeviceInfo deviceInfo = new AppVersionProvider().get(context, isFirestore);

                databaseFirebase.setDeviceInfo(context, deviceInfo);
                new AnalyticsTracker(context).setUserId(databaseFirebase.getUserId());

                startCalendar(context);
            }
        });

        /**
         * check log time and device info
         */
        databaseFirebase.checkifLogTimeExists();
        // Both checks run only after the listener above is registered, so their results reach
        // onLogTimeSet and updateDeviceInfoFound.
        databaseFirebase.checkIfDeviceInfoExists(context);

    }
}
