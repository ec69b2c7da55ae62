/*
 * Builds a feedback message for the view to send: a localized hint text, plus the user's support
 * id when the repository returns one, addressed to a support email read from remote config. The
 * view does the sending itself; the presenter can also open a URL in a custom tab for a given
 * activity.
 */
package com.melvoto.diary.Presenter;

import android.app.Activity;
import android.content.Context;

import com.melvoto.diary.R;
import com.melvoto.diary.Model.CustomTabOpener;
import com.melvoto.diary.Model.FirebaseDiaryRepository;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import app.config.RemoteConfig;
import app.config.RemoteConfigImpl;

public class FeedbackPresenter {

    public interface FeedbackView {
        void sendFeedback(String email, String message);
    }

    private FeedbackView view;
    private Context context;

    public FeedbackPresenter(FeedbackView view, Context context) {
        this.view = view;
        this.context = context;
    }

    /**
     * Wraps the shared remote config instance anew on each call and reads the support address from
     * it.
     */
    private String getSupportEmail() {
        RemoteConfig remoteConfig = new RemoteConfigImpl(
                FirebaseRemoteConfig.getInstance());
        return remoteConfig.getSupportEmail();

    }

    public void openInCustomTab(Activity activity, String url) {
        new CustomTabOpener(activity).open(url);
    }

    public void sendFeedback() {
        String message = this.context.getString(R.string.hintFeeedback);

        FirebaseDiaryRepository firebaseDiaryRepository = new FirebaseDiaryRepository();
        String id = firebaseDiaryRepository.getSupportId(
                this.context);

        // With no id the message is only the hint text; otherwise the id follows several blank
        // lines.
        if (id != null) {
            message += " \n \n \n \n \n \n support id : " + id;
        }

        this.view.sendFeedback(getSupportEmail(), message);
    }

}
