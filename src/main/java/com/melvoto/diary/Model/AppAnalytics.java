/*
 * Turns each usage event into one info-level log line. Every public method passes a fixed category
 * and its argument to track, which puts the package name (read once in the constructor) in front.
 * For example, trackLogin("email") in package a.b logs "a.b Login: email" under the AppAnalytics
 * tag. The class keeps no state beyond the package name, and the calls need no order.
 */
package com.melvoto.diary.Model;

import android.content.Context;
import android.util.Log;

/**
 * Records the app's usage events (premium pages, features, login, printing, reminders...). Each
 * event is written to the log under the "AppAnalytics" tag as "category: value".
 */
public class AppAnalytics {

    private static final String TAG = "AppAnalytics";

    private final String packageName;

    public AppAnalytics(Context context) {
        packageName = context.getPackageName();
    }

    /**
     * This is where every event line is formatted, so a change here changes all of them. A null
     * argument prints as "null" through string concatenation.
     */
    private void track(String category, String value) {
        Log.i(TAG, packageName + " " + category + ": " + value);
    }

    public void trackLogin(String provider) {
        track("Login", provider);
    }

    public void trackReauthenticate(String event) {
        track("Reauthenticate", event);
    }

    public void trackFeature(String feature) {
        track("Feature", feature);
    }

    public void trackPremium(String source) {
        track("Premium", source);
    }

    public void trackPremiumFeature(String feature) {
        track("PremiumFeature", feature);
    }

    public void trackPremiumPageButtonClick(String button) {
        track("PremiumPageButtonClick", button);
    }

    public void trackPremiumPurchase(String button) {
        track("PremiumPurchase", button);
    }

    public void trackPremiumOfferPageOpen(String source) {
        track("PremiumOfferPageOpen", source);
    }

    public void trackPremiumOfferPageButtonClick(String button) {
        track("PremiumOfferPageButtonClick", button);
    }

    public void trackPremiumOfferPurchase(String plan) {
        track("PremiumOfferPurchase", plan);
    }

    public void trackPremiumOfferPurchaseRoute(String route) {
        track("PremiumOfferPurchaseRoute", route);
    }

    public void trackHold(String source) {
        track("Hold", source);
    }

    /**
     * Uses the Hold category, like trackHold, so this event is told apart only by its fixed value.
     */
    public void trackHoldPageRedirectToManagePayments() {
        track("Hold", "RedirectToManagePayments");
    }

    public void trackBackupJob(String state) {
        track("BackupJob", state);
    }

    public void trackWrite(String source) {
        track("Write", source);
    }

    public void trackPrint(String event) {
        track("Print", event);
    }

    /**
     * Joins font and size with an underscore: font "Serif" and size 14 log "PrintCustom:
     * Serif_14".
     */
    public void trackPrintCustom(String font, int fontSize) {
        track("PrintCustom", font + "_" + fontSize);
    }

    public void trackRedirect(String destination) {
        track("Redirect", destination);
    }

    public void trackColor(String color) {
        track("Color", color);
    }

    public void trackDailyNotification(String event) {
        track("DailyNotification", event);
    }
}
