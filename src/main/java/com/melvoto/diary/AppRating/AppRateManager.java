package com.melvoto.diary.AppRating;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.koin.java.KoinJavaComponent;

import rating.RatePrompt;

/**
 * Asks for a store rating. checkAppRateIfMeetCondition runs the in-app review prompt, whose own
 * conditions (a limited number of prompts, one per app version) decide whether it shows;
 * showAppRate opens the app's store page directly.
 */
public class AppRateManager implements RatePrompt.RatePromptListener {

    private final Context context;
    private RatePrompt ratePrompt = null;

    public AppRateManager(Context context) {
        this.context = context;
    }

    public void checkAppRateIfMeetCondition() {
        if (context instanceof Activity) {
            ratePrompt = KoinJavaComponent.get(RatePrompt.class);
            ratePrompt.setOnListener(this);
            ratePrompt.rate((Activity) context);
        }
    }

    /**
     * Drops the prompt started by checkAppRateIfMeetCondition (a new one is made on each check).
     */
    public void removeListener() {
        ratePrompt = null;
    }

    public void showAppRate() {
        String packageName = context.getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no store app: the store page opens in the browser instead
            Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            web.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(web);
        }
    }

    // Each rate() ends in at most one of these: the prompt started by checkAppRateIfMeetCondition
    // is then done with and dropped.
    @Override
    public void failedToFetchAppVersion(Activity activity) {
        removeListener();
    }

    @Override
    public void failedAlreadyRatedVersion(Activity activity) {
        removeListener();
    }

    @Override
    public void failedRatePromptLimitExceed(Activity activity) {
        removeListener();
    }

    @Override
    public void failedRequestReviewFlow(Activity activity) {
        removeListener();
    }

    @Override
    public void sucessfullyShowPrompt(Activity activity) {
        removeListener();
    }
}
