/*
 * Asks WorkSchedulerImpl for the real-time image upload work, passing a NotAnonymousCheckerImpl
 * built on the current FirebaseAuth, unless UploadJobState reports that an upload job is running.
 */
package com.melvoto.diary.Job.Storage;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;

import app.anonymity.NotAnonymousCheckerImpl;
import app.auth3.FirebaseAnonymityChecker;
import upload.work.WorkSchedulerImpl;

public class StorageJobScheduler {

    String TAG = StorageJobScheduler.class.getSimpleName();

    public void schedule(Context context) {
        if (!UploadJobState.getInstance().isRunning()) {
            // A new checker and scheduler are built on every call that passes the running check.
            NotAnonymousCheckerImpl notAnonymousChecker = new NotAnonymousCheckerImpl(new FirebaseAnonymityChecker(FirebaseAuth.getInstance()));
            WorkSchedulerImpl workScheduler = new WorkSchedulerImpl(notAnonymousChecker);
            workScheduler.scheduleImagesWorkRealtime();
        }
    }

}
