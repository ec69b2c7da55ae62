/*
 * Runs speech-to-text for the diary screen. It checks that the device has a speech recognizer,
 * asks for record permission, creates a SpeechToTextManager once, and relays its events to the
 * SpeechView and to the bottom toolbar's mic state. Recognized text is shown as a centered toast
 * and passed to onSpeechResults. The same controller is reused for later starts, and onDestroy
 * releases it.
 */
package com.melvoto.diary.Presenter;

import android.app.Activity;
import android.content.Context;
import android.speech.SpeechRecognizer;
import android.view.Gravity;
import android.widget.Toast;

import com.melvoto.diary.Lastest.Modules.SpeachToText.SpeechToTextController;
import com.melvoto.diary.Lastest.Modules.SpeachToText.SpeechToTextManager;
import com.melvoto.diary.Model.Others.PermissionRequester;
import com.melvoto.diary.R;
import com.melvoto.diary.ui.Adapter.DiaryToolbarBottom;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class SpeechPresenter {
    String TAG = SpeechPresenter.class.getSimpleName();

    private Context context;
    private SpeechView view;
    DiaryToolbarBottom diaryToolbarBottom;
    /**
     * Only the latest toast is kept, so it can be cancelled when the next message arrives.
     */
    Toast toast;
    /**
     * Null until the first granted permission; created once and reused afterwards.
     */
    SpeechToTextController speachToTextModule;

    public interface SpeechView {
        void onSpeechResults(String results);

        void notifySpeechRecognizerStatus();

        void speechRecognitionStarted();
    }

    private void log(String string) {
        // Adds a breadcrumb to the Crashlytics log.
        FirebaseCrashlytics.getInstance().log(string);
    }

    private void logException(Exception exception) {
        // Records the exception in Crashlytics as a non-fatal event.
        FirebaseCrashlytics.getInstance().recordException(exception);
    }

    public SpeechPresenter(SpeechView view, Context context,
                           DiaryToolbarBottom diaryToolbarBottom) {
        this.view = view;
        this.context = context;
        this.diaryToolbarBottom = diaryToolbarBottom;
    }

    public void onDestroy() {
        if (speachToTextModule != null) {
            speachToTextModule.destroy();
        }
    }

    public void showToast(String message) {
        // Cancels the previous toast so results replace each other instead of queuing.
        if (this.toast != null)
            this.toast.cancel();
        this.toast = Toast.makeText(this.context, message, Toast.LENGTH_LONG);
        this.toast.setGravity(Gravity.CENTER, 0, 0);
        this.toast.show();
    }

    public void startSpeechRecognizer(final Activity context) {
        // Checks recognizer availability before asking for permission, so unsupported devices
        // never see the permission prompt.
        boolean isSpeachToTextSupported = SpeechRecognizer.isRecognitionAvailable(context.getApplicationContext());
        if (isSpeachToTextSupported) {
            PermissionRequester permissionRequester = new PermissionRequester(context);
            permissionRequester.setOnRecordListener(new PermissionRequester.PermissionRecordListener() {
                @Override
                public void permissionGranted() {
                    // The controller gets the application context and is built only once; later
                    // grants reuse it and its listener.
                    if (speachToTextModule == null) {
                        speachToTextModule = new SpeechToTextManager(context.getApplication());
                        speachToTextModule.setOnListener(new SpeechToTextController.SpeechToTextListener() {

                            @Override
                            public void speachToTextNotSupported() {
                                SpeechPresenter.this.speachToTextNotSupported();
                            }

                            @Override
                            public void showSpeachLoading() {
                                // Sets the mic flag before notifying the view, so the view sees
                                // the updated toolbar state.
                                diaryToolbarBottom.setMicRecValue(true);
                                view.notifySpeechRecognizerStatus();
                                view.speechRecognitionStarted();
                            }

                            @Override
                            public void speachResultText(String stringvalue) {
                                // Each result is shown as a toast and also passed to the view for
                                // insertion.
                                showToast(stringvalue);
                                view.onSpeechResults(stringvalue);
                            }

                            @Override
                            public void removeSpeachLoading() {
                                // Clears the mic flag when loading ends and notifies the view
                                // again.
                                diaryToolbarBottom.setMicRecValue(false);
                                view.notifySpeechRecognizerStatus();

                            }
                        });
                    }
                    if (speachToTextModule != null) {
                        // Starts a new recognition session on every granted request.
                        speachToTextModule.start(context);
                    }
                }

                @Override
                public void permissionDenied() {
                    // A denied permission only shows a short toast; no controller is created.
                    Toast.makeText(context, context.getString(R.string.allow_record_permission_to_access_the_feature), Toast.LENGTH_SHORT).show();
                }
            });
            permissionRequester.showPermsisionRecord();
        } else {
            speachToTextNotSupported();
        }
    }

    private void speachToTextNotSupported() {
        // Logged as a non-fatal exception before the user sees the toast.
        logException(new Exception("Speech to text not supported"));

        Toast.makeText(this.context, R.string.speech_to_text_not_supported, Toast.LENGTH_SHORT).show();
    }

    public void stopSpeech() {
        // Does nothing if recognition was never started.
        if (speachToTextModule != null) {
            speachToTextModule.stop();
        }
    }
}
