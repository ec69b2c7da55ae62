/*
 * Runs a diary backup as a dispatcher job: onStartJob marks the job running and starts
 * BackupThread, which asks BackupDataFetcher for cloud data through the service's handler. On a
 * cloud success the returned file is uploaded to the configured bucket under a "ChildEvents/" key,
 * and on completion the listed file names are recorded in BackupDatabase with their creation date.
 * The fields job, handler and stopped are shared between the dispatcher callbacks and the backup
 * work. Each outcome ends in stopJob, and its flag picks whether the dispatcher should retry.
 */
package com.melvoto.diary.Job.Backup;

import android.content.Context;
import android.os.Handler;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3Client;
import com.melvoto.diary.Model.AppAnalytics;
import com.melvoto.diary.Model.BackupDataFetcher;
import com.melvoto.diary.Model.Config.BackupConfig;
import com.crashlytics.android.Crashlytics;
import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;

import java.io.File;
import java.util.ArrayList;

/**
 * Backup job run by the job dispatcher. The work runs on BackupThread, and every path that ends it
 * goes through stopJob, which clears the temp folders, resets the running flag and calls
 * jobFinished unless the dispatcher has already stopped the job.
 */
public class NewBackupJob extends JobService {
    String TAG = NewBackupJob.class.getSimpleName();
    Context context;
    Handler handler;
    private JobParameters job;
    /**
     * Volatile because onStopJob sets it on the dispatcher's thread while stopJob may read it from
     * the thread that finishes the backup work.
     */
    private volatile boolean stopped;

    /**
     * Any exception is logged and swallowed, so stopJob still goes on to reset the running flag
     * and finish the job.
     */
    private void clearFiles() {
        try {
            File fileInternal = new File(context.getFilesDir(), "Internal");
            File fileBackup = new File(context.getFilesDir(), "Backup-Daybook");
            File fileBackupDownload = new File(context.getFilesDir(), "Internal-Daybook");

            deleteAllFilesInaDirectroy(fileInternal);
            deleteAllFilesInaDirectroy(fileBackup);
            deleteAllFilesInaDirectroy(fileBackupDownload);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Only the folder's direct children are deleted, then the folder itself; an absent folder is
     * skipped. If listFiles returns null, the resulting exception reaches the catch in clearFiles.
     */
    private void deleteAllFilesInaDirectroy(File folder) {
        if (folder.exists()) {
            for (File child : folder.listFiles())
                child.delete();

            folder.delete();
        }
    }

    /**
     * isReschedule is passed to jobFinished as the retry request. jobFinished is skipped once
     * onStopJob has run, because the dispatcher has already ended the job and takes its retry
     * answer from onStopJob.
     */
    private void stopJob(boolean isReschedule) {
        clearFiles();
        BackupJobStatus.getInstance().setRunning(false);
        if (!stopped)
            jobFinished(job, isReschedule);
    }

    @Override
    public boolean onStartJob(JobParameters job) {
        // Returning true tells the dispatcher the work continues on another thread; false after an
        // exception reports the job as already done.
        boolean flag = true;
        try {
            BackupJobStatus.getInstance().setRunning(true);
            // Reset here so a flag left over from an earlier stopped run does not block
            // jobFinished for this one.
            stopped = false;
            // Kept so stopJob can hand the same parameters back to jobFinished.
            this.job = job;
            context = this;

            AWSMobileClient.c().a(this).d();
            // new Handler() binds to the looper of the thread calling onStartJob; the fetcher
            // receives it through getDataCloud.
            handler = new Handler();

            NewBackupJob.BackupThread backupThread = new NewBackupJob.BackupThread(context, handler);
            backupThread.start();
        } catch (Exception e) {
            flag = false;
            Crashlytics.logException(e);
        }
        return flag;
    }

    @Override
    public boolean onStopJob(JobParameters job) {

        // Returning true asks the dispatcher to reschedule. Removing the handler's callbacks drops
        // any posts still queued for this run. The temp folders are cleared by stopJob once the
        // running work ends.
        stopped = true;
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
        BackupJobStatus.getInstance().setRunning(false);
        return true;
    }

    class BackupThread extends Thread {
        private final Context context;
        private final Handler handler;

        public BackupThread(final Context context, final Handler handler) {
            this.context = context;
            this.handler = handler;
        }

        @Override
        public void run() {
            super.run();
            try {
                AppAnalytics appAnalytics = new AppAnalytics(context);
                appAnalytics.trackBackupJob("Started");
                // Only the cloud result is acted on; onSucessLocal does nothing. Failure ends the
                // job without a retry.
                new BackupDataFetcher(context, new BackupDataFetcher.Callback() {
                    @Override
                    public void onSucessLocal(String photoDownload) {
                    }

                    @Override
                    public void onSucessCloud(String photoDownload, File file, ArrayList<String> filesFireStore, String dateCreated) {
                        try {
                            appAnalytics.trackBackupJob("SuccessfulFetchDb");
                            // With photoDownload "abc", the object key becomes "ChildEvents/abc".
                            uploadWithTransferUtility(appAnalytics, "ChildEvents/" + photoDownload, file, filesFireStore, dateCreated);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                            stopJob(false);
                        }
                    }

                    @Override
                    public void onFailed(String message) {
                        appAnalytics.trackBackupJob("Failed");
                        Crashlytics.logException(new Exception(" " + message));
                        stopJob(false);
                    }
                }).getDataCloud(handler);
            } catch (Exception e) {
                Crashlytics.logException(e);
                stopJob(false);
            }
        }
    }


    /**
     * Runs from the transfer listener after a completed upload. Each name is stored with the same
     * dateCreated. An empty list inserts nothing but still ends the job.
     */
    public void updateLocalDatabaseOnImagesUploaded(ArrayList<String> filesFireStore, String dateCreated) {
        BackupDatabase database = new BackupDatabase(this);
        for (String fileName : filesFireStore)
            database.insertFileNames(fileName, dateCreated);
        stopJob(false);
    }

    public void uploadWithTransferUtility(final AppAnalytics appAnalytics, final String fileName, File file, final ArrayList<String> filesFireStore, final String dateCreated) {
        if (file.exists()) {
            // Integer division truncates. With a limit of 10, 10,485,759 bytes gives 9 and is
            // uploaded, while 10,485,760 bytes gives 10 and is rejected.
            long fileSizeMB = (file.length() / 1024)/1024;

            if(fileSizeMB < new BackupConfig().maximumFileSizeCanBeUploadedMB())
            {
                TransferUtility transferUtility =
                        TransferUtility.a()
                                .a(getApplicationContext())
                                .a(AWSMobileClient.c().b())
                                .a(new AmazonS3Client(AWSMobileClient.c()
                                        .a()))
                                .a();

                TransferObserver transferObserver =
                        transferUtility.a(
                                new BackupConfig().pathInternalBucket(),
                                fileName,
                                file);

                // Only COMPLETED is acted on; other states fall through. An error asks for a
                // retry.
                transferObserver.a(new TransferListener() {

                    @Override
                    public void onStateChanged(int id, TransferState state) {
                        // The success event is tracked before the database is updated, and the
                        // database update then calls stopJob.
                        if (TransferState.COMPLETED == state) {
                            appAnalytics.trackBackupJob("SuccessfulUpload");
                            updateLocalDatabaseOnImagesUploaded(filesFireStore, dateCreated);
                        }
                    }

                    @Override
                    public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                    }

                    @Override
                    public void onError(int id, Exception ex) {

                        Crashlytics.logException(ex);

                        appAnalytics.trackBackupJob("FailedUpload");
                        stopJob(true);
                    }
                });
            }
            else{
                // No retry is requested here, since the same file would exceed the limit again.
                appAnalytics.trackBackupJob("FailedSizeLarge");
                Crashlytics.logException(new Exception("Internal: "+"Backup Job File Size Is More "+fileSizeMB));

                stopJob(false);
            }
        }
        else{
            // A missing file ends the job with a retry request, unlike the size check.
            appAnalytics.trackBackupJob("FailedFileNotExists");
            Crashlytics.logException(new Exception("Internal: "+ "Backup Job File not exists"));
            stopJob(true);
        }
    }
}
