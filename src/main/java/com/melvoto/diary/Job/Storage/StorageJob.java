/*
 * Uploads locally stored diary images in the background, one at a time, for a signed-in,
 * non-anonymous user. Starting the job marks it running and subscribes to auth changes, and the
 * login callback begins the upload chain. Each completed upload removes its image from the
 * repository and starts the next, until none remain or an error, logout or anonymous login ends
 * the job.
 */
package com.melvoto.diary.Job.Storage;

import a.ImageUploader;
import com.melvoto.diary.Model.FirebaseAuthListener;
import com.melvoto.diary.Model.c.DiaryImage;
import com.melvoto.diary.Model.c.ImageRepository;
import com.crashlytics.android.Crashlytics;
import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;
import com.google.firebase.auth.p;

public class StorageJob extends JobService implements ImageUploader.UploadListener, FirebaseAuthListener.AuthCallback {

    String TAG = StorageJob.class.getSimpleName();
    FirebaseAuthListener firebaseAuthListener;
    ImageUploader firebaseStorage;

    /**
     * Unsubscribes from auth and cancels and detaches the uploader, so no callback reaches the job
     * after it has ended.
     */
    private void removeListener(){
        if (firebaseAuthListener != null) {
            firebaseAuthListener.unSubscribeAuth();
        }
        if (firebaseStorage != null){
            firebaseStorage.cancel();
            firebaseStorage.setListener(null);
        }

    }

    /**
     * Only the exception path in uploadTask passes true, asking the dispatcher to run the job
     * again.
     */
    private void stopJob(boolean reschedule) {
        removeListener();
        StorageJobStatus.getInstance().setRunning(false);
        jobFinished(job, reschedule);

    }

    JobParameters job;

    @Override
    public boolean onStartJob(final JobParameters jobParameters) {
        StorageJobStatus.getInstance().setRunning(true);
        job = jobParameters;

        firebaseAuthListener = new FirebaseAuthListener(this);
        firebaseAuthListener.subscribeAuth();

        // Returning true keeps the job open while work continues asynchronously, until stopJob
        // calls jobFinished.
        return true;
    }

    /**
     * Stops repeated login callbacks from starting a second, parallel upload chain.
     */
    private boolean userLogin = false;

    @Override
    public void UserLogin(String userId, String userEmail, String name) {
        if (!userId.equals("annonymous")){
            if (!userLogin){
                userLogin = true;
                uploadTask();
            }
        }else {
            userLogin = false;
            stopJob(false);
        }
    }

    @Override
    public void userEmailNotVerified(p firebaseUser) {

    }

    @Override
    public void userEmailVerified() {

    }

    @Override
    public void UserLogout() {
        userLogin = false;
        stopJob(false);
    }

    // Uploads the next pending image; the job ends when none is left
    private void uploadTask(){
        if (firebaseAuthListener != null) {
            String userId = firebaseAuthListener.getUserId();
            if (userId != null) {
                try {
                    ImageRepository imageRepository = new ImageRepository(this);
                    DiaryImage diaryImage = imageRepository.getImages();
                    if (diaryImage != null) {
                        firebaseStorage = new ImageUploader(this, userId, diaryImage.getId(), diaryImage.getImagePath());
                        firebaseStorage.setListener(this);
                        firebaseStorage.start();
                    } else {
                        stopJob(false);
                    }

                }catch (Exception e){
                    // A repository or uploader failure is logged and the job is rescheduled rather
                    // than dropped.
                    Crashlytics.logException(e );
                    stopJob(true);
                }

            } else {
                stopJob(false);
            }
        } else {
            stopJob(false);
        }
    }

    @Override
    public boolean onStopJob(final JobParameters jobParameters) {
        removeListener();
        // Returning true asks the dispatcher to retry the interrupted work later.
        return true;
    }

    @Override
    public void done(String uuid, String url) {
        ImageRepository imageRepository = new ImageRepository(this);
        imageRepository.remoevImage(uuid, url);
        // Continues the chain: the next pending image is uploaded, or stopJob ends the job if none
        // is left.
        uploadTask();
    }
}
