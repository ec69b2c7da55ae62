/*
 * Coordinates the home screen: it reacts to auth state changes, routes incoming dynamic links to
 * the export, edit-page or premium screens, reloads locally stored images on each resume and
 * detects font preference changes between resumes. Analytics loaded by checkAnalytics are kept in
 * a field and later extended with session time by saveAnalytics, so checkAnalytics has to run
 * first for anything to be saved. Auth listening follows the lifecycle through subscribe,
 * unSubscribe and onPause, and onPause also cancels the image fetch started by the last resume.
 * Link handling shares the linkUsed and editPageCached fields so the same link is not acted on
 * twice.
 */
package com.melvoto.diary.Presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;

import com.melvoto.diary.R;
import com.melvoto.diary.Model.FirebaseAuthManager;
import com.melvoto.diary.Model.FirebaseDiaryRepository;
import com.melvoto.diary.Model.LocalDb.FetchImagesTask;
import com.melvoto.diary.Model.LocalDb.LocalImage;
import com.melvoto.diary.Model.Others.FontPreferences;
import com.melvoto.diary.Model.Security.SecurityChecker;
import com.melvoto.diary.Lastest.DateFormatter;
import com.melvoto.diary.Models.Analytics;
import com.melvoto.diary.ui.Activity.ExportActivity;
import com.facebook.FacebookSdk;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import app.config.RemoteConfig;
import app.config.RemoteConfigImpl;
import app.settings.SubscriptionHoldState;
import app.notifications.permission.AppOpenState;

import java.util.Date;
import java.util.HashMap;

public class HomePresenter implements FirebaseAuthManager.AuthStateListener, AuthAwarePresenter,
        FetchImagesTask.ImagesResultListener {

    private String TAG = HomePresenter.class.getSimpleName();

    public interface HomeView {
        void openWritePage(String key_day);

        void startPremiumActivity(String resource, Boolean isPremiumOffer);

        void startImageUpload(String values);

        void showPremiumActivity();

        void isAuthenticated();

        void notAuthenticated();

        void refreshVerifiedIcon();

        void userIsAnnonymous();

        void showToast(String values);

        void showLoader();

        void localImages(HashMap<String, LocalImage> oKeyUri);

        void fontChanged();

        void showPasscode();
    }

    private HomeView view;
    private Context context;
    private FirebaseAuthManager firebaseAuthListener;
    private FirebaseDiaryRepository databaseFirebase;

    /**
     * Set once an export or premium link has been acted on, and while true those links are
     * ignored; it is reset only inside checkNotificationLinkUsed.
     */
    private boolean linkUsed = false;

    /**
     * "-1" and -1 mean no font has been recorded yet, so the first onResume stores the current
     * preferences without reporting a change.
     */
    String fontName = "-1";
    int fontSize = -1;

    FontPreferences font;

    private Analytics analytics;
    /**
     * Holds the page id from the last edit link that was opened, so a repeat of the same id is
     * ignored; it starts empty, so the first valid id is always accepted.
     */
    private String editPageCached = "";

    public HomePresenter(HomeView view, Context context) {
        this.view = view;
        this.context = context;
        font = new FontPreferences(context);

        firebaseAuthListener = new FirebaseAuthManager(this);
        databaseFirebase = new FirebaseDiaryRepository();
    }

    /**
     * Clears linkUsed only when the app-open flag is set, and then always clears that flag, so a
     * premium link can be acted on again once the flag has been raised again.
     */
    private void checkNotificationLinkUsed() {
        if (linkUsed && AppOpenState.INSTANCE.isOpen()) {
            linkUsed = false;
        }
        AppOpenState.INSTANCE.setOpen(false);
    }

    @Override
    public void UserLogin(String providerId, String displayName, String userEmail) {
        view.isAuthenticated();
        view.startImageUpload(firebaseAuthListener.getUserId());
        new SecurityChecker(context).checkSecurity(databaseFirebase);
        if (providerId.equals("annonymous")) {
            view.userIsAnnonymous();
        }
    }

    @Override
    public void UserLogout() {
        view.notAuthenticated();
    }

    /**
     * The package name comes from the Facebook SDK's application context. If the lookup fails,
     * info stays null and is still passed to getAnalytics. The listener puts the result in the
     * analytics field that saveAnalytics reads later.
     */
    public void checkAnalytics(Context context) {

        PackageInfo info = null;

        try {
            info = context.getPackageManager().getPackageInfo(FacebookSdk.getApplicationContext().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        databaseFirebase.setOnAnalyticsListener(new FirebaseDiaryRepository.AnalyticsListener() {
            @Override
            public void displayAnalytics(Analytics analyticsProperties) {
                analytics = analyticsProperties;
            }
        });
        databaseFirebase.getAnalytics(info);
    }

    // check if the user was opening the app from a link
    public void checkDeepLink(final Activity activity, Intent intent) {
        // Listeners are registered with the activity, so the Tasks API drops them when the
        // activity stops; a failure is only recorded to Crashlytics.
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(intent)
                .addOnSuccessListener(activity, new OnSuccessListener<PendingDynamicLinkData>() {
                    @Override
                    public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                        if (pendingDynamicLinkData != null) {
                            Uri deepLink = pendingDynamicLinkData.getLink();
                            String linkString = deepLink.toString();
                            // Prefixes are checked in order with contains, so the premium offer
                            // branch must stay before the general premium branch, whose prefix the
                            // offer link also contains.
                            if (linkString.contains("https://www.notes-export.example/download/")) {

                                if (!HomePresenter.this.linkUsed) {
                                    Intent exportIntent = new Intent(activity, ExportActivity.class);
                                    exportIntent.putExtra("DeepLink", deepLink.toString());
                                    activity.startActivity(exportIntent);
                                    HomePresenter.this.linkUsed = true;
                                }
                            } else if (linkString.contains("https://diary-links.example/edit/")) {
                                // The page id is whatever remains after the edit prefix is
                                // removed, for example a link ending in "/edit/abc123" gives
                                // "abc123". Ids that are empty, 100 or more characters long, or
                                // the same as the last one opened are ignored.
                                final String pageId = linkString.replace("https://diary-links.example/edit/", "");
                                if (!(HomePresenter.this.editPageCached.equals(pageId)) && pageId.length() > 0
                                        && pageId.length() < 100) {

                                    HomePresenter.this.editPageCached = pageId;
                                    view.showLoader();

                                    // The write page opens 2.5 seconds after the loader appears,
                                    // through a Handler bound to the looper of the thread running
                                    // this callback.
                                    final Handler handler = new Handler();
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            view.openWritePage(pageId);
                                        }
                                    }, 2500);
                                }
                            } else if (linkString.contains("https://diary-links.example/premium/offer")) {

                                checkNotificationLinkUsed();

                                if (!HomePresenter.this.linkUsed) {
                                    HomePresenter.this.linkUsed = true;

                                    RemoteConfig remoteConfig = new RemoteConfigImpl(
                                            FirebaseRemoteConfig.getInstance());
                                    // Premium screens are skipped when the subscription hold state
                                    // is available, but linkUsed is already set, so the link
                                    // counts as used either way.
                                    if (!SubscriptionHoldState.INSTANCE.isAvailable()) {
                                        if (remoteConfig.isPremiumOfferDeeplink()) {

                                            String message = remoteConfig.messagePremiumOfferDeepLink();
                                            view.startPremiumActivity(message, Boolean.TRUE);
                                        } else {
                                            view.showToast(activity.getString(R.string.link_not_valid));
                                        }
                                    }
                                }

                            } else if (linkString.contains("https://diary-links.example/premium/")) {

                                checkNotificationLinkUsed();

                                if (!HomePresenter.this.linkUsed) {

                                    HomePresenter.this.linkUsed = true;
                                    if (!SubscriptionHoldState.INSTANCE.isAvailable()) {
                                        // A null resource with FALSE opens the ordinary premium
                                        // screen rather than an offer.
                                        view.startPremiumActivity(null, Boolean.FALSE);
                                    }
                                }
                            }
                        }
                    }
                })
                .addOnFailureListener(activity, new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        HomePresenter.this.logException(e);
                    }
                });
    }

    private void startPremiumActivity() {
        view.showPremiumActivity();
    }

    public boolean isUserEmailVerified() {
        return firebaseAuthListener.isEmailVerified();
    }

    @Override
    public void subscribe() {
        firebaseAuthListener.subscribeAuth();
    }

    @Override
    public void unSubscribe() {
        firebaseAuthListener.unSubscribeAuth();
    }

    @Override
    public void onPause() {
        firebaseAuthListener.onPause();
        // Cancels the fetch started by the last onResume; the next onResume creates a new task.
        if (fetchAsync != null) {
            fetchAsync.cancel(true);
        }
    }

    private FetchImagesTask fetchAsync;

    private void getAllImagesLocalDB(Context context) {
        fetchAsync = new FetchImagesTask(context);
        fetchAsync.setOnResultListener(this);
        fetchAsync.execute();
    }

    @Override
    public void onResults(HashMap<String, LocalImage> oKeyUri) {
        if (view != null) {
            view.localImages(oKeyUri);
        }
    }

    public void onResume() {
        getAllImagesLocalDB(context);

        // Example: the last resume stored font "Serif" at size 16. If the preferences now give
        // size 18, the view is told to refresh, and the new values are stored for the next
        // comparison.
        if (!fontName.equals("-1")) {
            if (!fontName.equals(font.getFont()) || fontSize != font.getFontSize()) {
                fontChangedRefreshAdapter();
            }
        }

        fontName = font.getFont();
        fontSize = font.getFontSize();
    }

    private void fontChangedRefreshAdapter() {
        view.fontChanged();
    }

    public void refreshCurrentUser() {
        firebaseAuthListener.firebaseReloadUser();
    }

    @Override
    public void userEmailNotVerified(FirebaseUser user) {

        view.refreshVerifiedIcon();
    }

    @Override
    public void userEmailVerified() {
        view.refreshVerifiedIcon();
    }

    private void log(String message) {
        FirebaseCrashlytics.getInstance()
                .log(message);
    }

    private void logException(Exception e) {
        FirebaseCrashlytics.getInstance()
                .recordException(e);
    }

    public void saveAnalytics(long startTime, Date dateEnd) {
        // Elapsed milliseconds are truncated to whole seconds. For example, a start of 1000 and an
        // end of 62500 give 61500 ms, so 61 seconds are added to the time in app.
        long diff = dateEnd.getTime() - startTime;
        long t = diff / 1000;

        // Nothing is saved until checkAnalytics has delivered analytics; the last-used date is the
        // end date formatted by the shared DateFormatter.
        if (analytics != null) {
            analytics.setTimeInApp(analytics.getTimeInApp() + t);
            analytics.setLastUsedDate(DateFormatter.getInstance().format(dateEnd));

            databaseFirebase.saveAnalytics(analytics);
        }
    }
}
