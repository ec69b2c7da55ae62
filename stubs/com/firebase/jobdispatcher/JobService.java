// Stand-in for com.firebase.jobdispatcher.JobService (firebase-jobdispatcher is not served by Maven
// Central): a Service whose subclasses do work in onStartJob/onStopJob and report the end through
// jobFinished. No dispatcher binds to it here, so jobFinished logs the outcome and stops the
// service.
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

public abstract class JobService extends Service {
    public abstract boolean onStartJob(JobParameters job);

    public abstract boolean onStopJob(JobParameters job);

    public final void jobFinished(JobParameters job, boolean needsReschedule) {
        Log.i("JobService", getClass().getSimpleName() + " finished" + (needsReschedule ? ", asks to be rescheduled" : ""));
        stopSelf();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
