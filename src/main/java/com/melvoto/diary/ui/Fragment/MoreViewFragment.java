/*
 * Builds the "More" tab: a list of feature and link rows, a premium banner, social buttons and the
 * app version. onCreate reads remote-config flags and resources, onCreateView inflates the layout,
 * reads the arguments and binds views, and onViewCreated builds the adapter, maps row taps by
 * position and opens Throwback if a date argument was passed. Whenever the tab becomes visible, or
 * resumes while visible, checkToRefereshAdapter re-reads the link flags and validatePremium brings
 * the banner and adapter in line with the subscription state. Link rows send anonymous users to a
 * login prompt, and deepLinkDialog holds the dialog from either path so that onPause can dismiss
 * it.
 */
package com.melvoto.diary.ui.Fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvoto.diary.AppRating.AppRateManager;
import com.melvoto.diary.Lastest.Activity.Insights.DaybookInsightsActivity;
import com.melvoto.diary.Lastest.Activity.NAVIGATIONDRAWER.TAGS.TagsFragment;
import com.melvoto.diary.Lastest.Activity.Throwback.ThrowbackActivity;
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.GetDatabaseSharedPreference;
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.SharedPreferenceDatabase;
import com.melvoto.diary.Model.AppAnalytics;
import com.melvoto.diary.Model.AuthenticationChecker;
import com.melvoto.diary.Model.Firebase.RemoteConfig;
import com.melvoto.diary.Presenter.FeedbackPresenter;
import com.melvoto.diary.R;
import com.melvoto.diary.USERINTERFACE.ACTIVITY.DaybookPrinter.DaybookPrinterActivity;
import com.melvoto.diary.USERINTERFACE.ACTIVITY.Template.View.TemplateViewer;
import com.melvoto.diary.ui.Activity.LoginActivity;
import com.melvoto.diary.ui.Activity.MainActivity.MainActivity;
import com.melvoto.diary.ui.Activity.SettingsActivity;
import com.melvoto.diary.ui.Adapter.RecyclerViewAdapterMoreView;
import com.melvoto.diary.ui.Dialog.DialogHelper;
import com.melvoto.diary.ui.RecyclerItemClickListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import premium2.PremiumRouter;
import app.config.RemoteConfigImpl;
import app.settings.SubscriptionHoldState;

public class MoreViewFragment extends Fragment implements FeedbackPresenter.FeedbackView {
    FeedbackPresenter moreViewPresenter;
    /**
     * Key under which newInstance stores the section number; nothing in this class reads it back.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";

    String TAG = MoreViewFragment.class.getSimpleName();

    /**
     * Extra set to true on the LoginActivity intent when login is started from this tab.
     */
    private String KEY_ANNONYMOUS = "annonymous";

    /**
     * Last subscription state pushed to the adapter and banner; validatePremium compares against
     * it to detect a change.
     */
    private boolean premium = false;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;                           // Declaring RecyclerView
    LinearLayoutManager layoutManager;                   // Declaring Layout Manager as a linear layout manager

    /**
     * Row titles and icons from resources, passed together to the adapter.
     */
    String[] lists;
    TypedArray icons;

    RemoteConfig remoteConfig;
    app.config.RemoteConfig remoteConfigFirebase;

    RecyclerViewAdapterMoreView recyclerViewAdapter;

    //Button which send user to premium page
    @BindView(R.id.premium_not_subscribed)
    CardView premium_not_subscribed;

    //Premium Sub Title
    @BindView(R.id.tv_premium_not_subscribed)
    TextView premium_title_not_subscribed;

    //Not premium Message
    @BindView(R.id.tv_message_premium_not_subscribed)
    TextView premium_message_not_subscribed;

    //Layout which represent Premium Member
    @BindView(R.id.premium_subscribed)
    FrameLayout premium_subscribed;

    //Version Number
    @BindView(R.id.versionNumber)
    TextView versionNumber;

    AppAnalytics appAnalytics;

    /**
     * Static, so every instance shares them; onCreate fills them from string resources and
     * getFacebookPageURL reads them.
     */
    public static String FACEBOOK_URL;
    public static String FACEBOOK_PAGE_ID;

    /**
     * Holds whichever dialog was shown last, from either the link confirmation or the login
     * prompt, so onPause can dismiss it.
     */
    DialogHelper deepLinkDialog;

    /**
     * True while this tab is the visible page; it is seeded from the "Visibility" argument and
     * updated by setMenuVisibility, and it gates the refresh in onResume.
     */
    Boolean visiblity = false;

    //Construstor of class
    public MoreViewFragment() {
    }

    /**
     * Returns a new instance of this fragment for the given section
     * number.
     */
    public static MoreViewFragment newInstance(int sectionNumber) {
        MoreViewFragment fragment = new MoreViewFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    //Throwback Deep Link
    String throwback_date = null;
    /**
     * Argument key; when it is present, onViewCreated opens Throwback straight away with this
     * date.
     */
    private String KEY_OPEN_THROWBACK_DT = "open_throwback_date";

    /**
     * Remote flags that decide which optional link rows the adapter shows; checkToRefereshAdapter
     * may re-read them later.
     */
    private boolean isAlexa = false;
    private boolean isWeb = false;
    private boolean isDaybookGPT = false;
    private boolean hasAnyAdditionalLink1 = false;

    private boolean isTemplateSupported = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The app's own config wrapper serves the links and flags; the wrapper around the
        // FirebaseRemoteConfig singleton is used only for the print check.
        remoteConfig = new RemoteConfig();
        remoteConfigFirebase = new RemoteConfigImpl(FirebaseRemoteConfig.getInstance());

        moreViewPresenter = new FeedbackPresenter(this, getActivity());

        lists = getActivity().getResources().getStringArray(R.array.MoreView);
        icons = getResources().obtainTypedArray(R.array.icons_more);

        FACEBOOK_URL = getString(R.string.facebookUrl);
        FACEBOOK_PAGE_ID = getString(R.string.facebookPageId);

        //Load the assistant option
        isAlexa = remoteConfig.isAlexaDeepLink();
        isWeb = remoteConfig.isDaybookWebsiteDeepLink();
        isDaybookGPT = remoteConfig.is_deeplink_daybook_gpt();
        hasAnyAdditionalLink1 = remoteConfig.is_any_additional_link_1();

        isTemplateSupported = remoteConfig.is_premium_exclusive_features();

        appAnalytics = new AppAnalytics(getActivity());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_display_diary_more, container, false);

        // getArguments() must be non-null here or this throws; a missing key gives false, which is
        // the case for newInstance, since it sets only the section number.
        visiblity = getArguments().getBoolean("Visibility");

        //Throwback Date
        throwback_date = getArguments().getString(KEY_OPEN_THROWBACK_DT);

        // bind views
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes a dialog left open when the fragment pauses.
        if (deepLinkDialog != null)
            deepLinkDialog.dismiss();
    }

    private Boolean isUserAnnonymous() {
        AuthenticationChecker authenticationChecker = new AuthenticationChecker();
        return authenticationChecker.isUserAnnonymous();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        GetDatabaseSharedPreference getDatabaseSharedPreference = new SharedPreferenceDatabase(getActivity());

        super.onViewCreated(view, savedInstanceState);
        premium_subscribed.setOnClickListener(v -> {
            Toast.makeText(getActivity(), R.string.thank_you_for_being_a_valued_daybook_premium_member, Toast.LENGTH_SHORT).show();
        });

        try {
            // Reads this app's own version name; if the lookup fails, the trace is printed and the
            // version text is left as the layout has it.
            PackageInfo pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            String version = pInfo.versionName;
            versionNumber.setText(getString(R.string.version) + version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        layoutManager = new LinearLayoutManager(getActivity());

        mRecyclerView.setLayoutManager(layoutManager);         // Setting the layout Manager

        boolean isFirestore = getDatabaseSharedPreference.isFirestore();
        boolean canPrint = false;
        // Printing is offered only when all three hold: the Firestore backend is in use and both
        // remote flags are on.
        if (isFirestore && remoteConfigFirebase.isGaldeMex() && remoteConfigFirebase.isDaybookInsights()) {
            canPrint = true;
        }
        recyclerViewAdapter = new RecyclerViewAdapterMoreView(getActivity(),
                isFirestore,
                true,
                canPrint, isTemplateSupported, premium,
                lists, icons);
        // Must come after the adapter is assigned, because updateRemoteConfigInAdapter does
        // nothing while the adapter is null.
        updateRemoteConfigInAdapter();
        mRecyclerView.setAdapter(recyclerViewAdapter);    // Setting the adapter
        mRecyclerView.setFocusable(false);

        premium_not_subscribed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPremiumPage();
            }
        });

        mRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Each case is tied to a fixed list position, so this switch and the adapter's row
                // order have to agree; a position with no case does nothing.
                switch (position) {
                    case 0:
                        openThrowbackPage();
                        break;
                    case 1:
                        openTagsActivity();
                        break;
                    case 2: {
                        appAnalytics.trackPremiumFeature("Printer");
                        Intent printer = new Intent(getActivity(), DaybookPrinterActivity.class);
                        startActivity(printer);
                    }
                    break;
                    case 3: {
                        appAnalytics.trackPremiumFeature("Insights");
                        Intent insights = new Intent(getActivity(), DaybookInsightsActivity.class);
                        startActivity(insights);
                    }
                    break;
                    case 4: {
                        appAnalytics.trackPremiumFeature("Templates");
                        Intent insights = new Intent(getActivity(), TemplateViewer.class);
                        startActivity(insights);
                    }
                    break;
                    case 5: {
                        Intent intent = new Intent(getActivity(), SettingsActivity.class);
                        startActivity(intent);
                        break;
                    }

                    case 6: {
                        deepLinkDaybookAnyAdditionalLink();
                    }
                    break;

                    case 7: {
                        deepLinkDaybookChatGPT();
                    }
                    break;

                    case 8: {
                        deepLinkAmazonAlexa();
                    }
                    break;
                    case 9: {
                        appAnalytics.trackRedirect("Guide_Alexa");
                        String url = remoteConfig.deepLinkAlexaGuideUrl();
                        openInCustomTabs(url);
                    }
                    break;

                    case 10: {
                        deepLinkTelegram();
                    }
                    break;

                    case 11: {
                        deepLinkDaybookWeb();
                    }
                    break;

                    case 12: {
                        moreViewPresenter.sendFeedback();
                        break;
                    }
                    case 13: {
                        AppRateManager appRateManager = new AppRateManager(getActivity());
                        appRateManager.showAppRate();

                        break;
                    }

                    case 14: {
                        // Plain-text share built from the share text followed by the app URL,
                        // shown through a chooser.
                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("text/plain");
                        share.putExtra(Intent.EXTRA_TEXT, getString(R.string.shareText) + getString(R.string.appUrl));
                        getActivity().startActivity(Intent.createChooser(share, getString(R.string.share_with_it)));
                        break;
                    }

                    case 15: {
                        String privacyPolicyLink = remoteConfig.appPrivacyPolicyUrl();
                        openInCustomTabs(privacyPolicyLink);
                        break;
                    }
                }


            }

        }));
        // Consumes the date passed in the arguments. The field is cleared after the launch, but
        // onCreateView reads it again from the arguments each time the view is created.
        if (throwback_date != null) {
            startThrowbackActivity(throwback_date);
            throwback_date = null;
        }
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        // Called when this page gains or loses menu visibility; only becoming visible triggers a
        // refresh.
        super.setMenuVisibility(menuVisible);
        visiblity = menuVisible;
        if (visiblity) {
            checkToRefereshAdapter();
        }
    }

    private void openPremiumPage() {
        PremiumRouter premiumRouter = new PremiumRouter();
        premiumRouter.open(getActivity(), "MoreView", false, null);
    }

    void checkToRefereshAdapter() {
        // Re-reads the flags only while both the web and Alexa flags are false; once either is
        // true, later changes to any of the four flags are not picked up here.
        if (isWeb == false && isAlexa == false) {
            isWeb = remoteConfig.isDaybookWebsiteDeepLink();
            isAlexa = remoteConfig.isAlexaDeepLink();

            isDaybookGPT = remoteConfig.is_deeplink_daybook_gpt();
            hasAnyAdditionalLink1 = remoteConfig.is_any_additional_link_1();
            // The adapter is rebuilt only if the re-read turned on Alexa or web; a change in only
            // the GPT or additional-link flag does not reach the adapter here.
            if ((isAlexa || isWeb) && recyclerViewAdapter != null) {
                updateRemoteConfigInAdapter();
                recyclerViewAdapter.notifyDataSetChanged();
            }
        }

        // Runs on every refresh, whether or not the link flags were re-read.
        validatePremium();
    }

    private void validatePremium() {
        // Acts only on a change. For example, with premium false and a subscription now available,
        // it re-reads template support, sets premium to true, updates the adapter and shows the
        // subscribed layout; the next call finds them equal and does nothing.
        if (premium != SubscriptionHoldState.INSTANCE.isAvailable()) {
            isTemplateSupported = remoteConfig.is_premium_exclusive_features();
            premium = SubscriptionHoldState.INSTANCE.isAvailable();
            if (recyclerViewAdapter != null) {
                recyclerViewAdapter.setTemplateSupported(isTemplateSupported);
                recyclerViewAdapter.setPremium(premium);
                recyclerViewAdapter.notifyDataSetChanged();
            }

            if (premium) {
                setPremiumConfimation();
            } else {
                setPremiumNotSubscribedButton();
            }
        }
    }

    private void setPremiumNotSubscribedButton() {
        premium_subscribed.setVisibility(View.GONE);
        premium_not_subscribed.setVisibility(View.VISIBLE);

        setTextPremium();
    }

    private void setTextPremium() {
        premium_message_not_subscribed.setText(getString(R.string.get_better_version_daybook));
        premium_title_not_subscribed.setText(remoteConfig.premium_more_title());
    }

    private void setPremiumConfimation() {
        premium_subscribed.setVisibility(View.VISIBLE);
        premium_not_subscribed.setVisibility(View.GONE);

    }

    void openThrowbackPage() {
        // Anonymous users go to login instead of Throwback, with a separate analytics label.
        if (!(isUserAnnonymous())) {
            appAnalytics.trackFeature("Throwback");
            startThrowbackActivity(null);
        } else {
            appAnalytics.trackFeature("Throwback_NotLoggedIn");
            openLoginActivity();
        }

    }

    private void startThrowbackActivity(String date) {
        Intent throwback = new Intent(getActivity(), ThrowbackActivity.class);
        // The "dt" extra is added only when a date is given; the list row passes null.
        if (date != null)
            throwback.putExtra("dt", date);
        startActivity(throwback);
    }

    private void openLoginActivity() {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        intent.putExtra(KEY_ANNONYMOUS, true);
        startActivity(intent);
    }

    void openTagsActivity() {
        // Tags needs an active subscription; without one the premium page opens instead.
        if (SubscriptionHoldState.INSTANCE.isAvailable()) {
            appAnalytics.trackPremiumFeature("Tags");
            Intent insights = new Intent(getActivity(), TagsFragment.class);
            startActivity(insights);
        } else {
            appAnalytics.trackPremiumFeature("Tags_NonPremium");
            openPremiumPage();
        }

    }

    //Twitter Button Clicked
    @OnClick(R.id.twitter)
    void twitterClicked() {
        // Tries the app URI first; if starting it throws, for example because no app handles it,
        // the web URL is opened instead.
        try {
            openUrl(remoteConfig.twitterAppUri());
        } catch (Exception e) {
            openUrl(remoteConfig.twitterUrl());
        }
    }

    //Instagram Button Clicked
    @OnClick(R.id.insta)
    void instagramClicked() {
        Uri uri = Uri.parse(remoteConfig.instagramAppUri());
        Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

        // Limiting the intent to the Instagram package makes startActivity throw
        // ActivityNotFoundException when that app is missing, which triggers the web fallback
        // below.
        likeIng.setPackage("com.instagram.android");

        try {
            startActivity(likeIng);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(remoteConfig.instagramUrl())));
        }
    }

    //Facebook Button Clicked
    @OnClick(R.id.facebook)
    void facebookClicked() {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getFacebookPageURL(getActivity())));
        startActivity(browserIntent);
    }

    //Get Facebook Page urlS
    public String getFacebookPageURL(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            // Looks up the installed Facebook app. A version code of 3002850 or higher gets the
            // facewebmodal URI wrapping FACEBOOK_URL, a lower one gets the page-id URI, and if the
            // app is not installed the plain FACEBOOK_URL is used.
            int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
            if (versionCode >= 3002850) { //newer versions of fb app
                return "fb://facewebmodal/f?href=" + FACEBOOK_URL;
            } else { //older versions of fb app
                return "fb://page/" + FACEBOOK_PAGE_ID;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return FACEBOOK_URL; //normal web url
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes only when this tab is the visible one, so hidden pages skip the remote-config
        // and subscription checks.
        if (visiblity) {
            checkToRefereshAdapter();
        }
    }

    @Override
    public void sendFeedback(String emailID, String message) {

        // Active subscribers get a marked subject: a subject S becomes "Premium-S".
        String daybookName = getString(R.string.feedbackSubject);
        if (SubscriptionHoldState.INSTANCE.isAvailable()) {
            daybookName = "Premium-" + daybookName;
        }

        try {
            // SENDTO with a mailto: URI limits the chooser to email apps; if anything throws, the
            // fallback sends the same fields through a text/plain ACTION_SEND.
            Intent intent = new Intent(Intent.ACTION_SENDTO); // it's not ACTION_SEND
            intent.setData(Uri.parse("mailto:"));
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailID});
            intent.putExtra(Intent.EXTRA_SUBJECT, daybookName);
            intent.putExtra(Intent.EXTRA_TEXT, message);

            startActivity(Intent.createChooser(intent, getString(R.string.emailPromptText)));
        } catch (Exception ex) {
            Intent emailIntent = new Intent(
                    android.content.Intent.ACTION_SEND);
            emailIntent.setType("text/plain");
            emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
                    new String[]{emailID});
            emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, daybookName);
            emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, message);
            startActivity(Intent.createChooser(emailIntent, getString(R.string.emailPromptText)));
        }
    }


    void openUrl(String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        startActivity(intent);
    }

    public void openInCustomTabs(String url) {
        // Tells MainActivity, before the custom tab opens, that the app may go to the background;
        // other host activities are not notified.
        onAppMAyGoesToBackground();
        moreViewPresenter.openInCustomTab(getActivity(), url);
    }

    public void onAppMAyGoesToBackground() {
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).onAppMayGoesToBackground();
        }
    }


    private void deepLinkDaybookAnyAdditionalLink() {
        String text = remoteConfig.is_any_additional_link_1_text();
        String url = remoteConfig.is_any_additional_link_1_url();
        // The remote link text is used three ways: as the dialog title, appended to the message
        // prefix, and as the analytics label.
        String message = getString(R.string.any_deep_link_1_message) + " " + text;
        deepLinkToAssistantPage(url, text, message, text);
    }

    private void deepLinkAmazonAlexa() {
        // Uses the fixed label "Alexa" for analytics and the dialog message, rather than the
        // localized title.
        String url = remoteConfig.deepLinkAlexaUrl();
        String text = getString(R.string.connect_amazon_alexa);
        String message = getString(R.string.connect_alexa_message);

        deepLinkToAssistantPage(url, text, message, "Alexa");
    }

    private void deepLinkDaybookChatGPT() {
        String url = remoteConfig.deeplink_url_daybook_gpt();

        String text = getString(R.string.daybook_gpt);
        String message = getString(R.string.chatgpt_linking_message);
        deepLinkToAssistantPage(url, text, message, text);
    }

    private void deepLinkGoogleAssistant() {
        String url = remoteConfig.deeplink_url_google_assistant();

        String text = getString(R.string.connect_google_assistant);
        String message = getString(R.string.google_assistant_linking_message);
        deepLinkToAssistantPage(url, text, message, "Google Assistant");
    }

    void deepLinkDaybookWeb() {
        String text = remoteConfig.deepLinkWebText();
        String url = remoteConfig.deepLinkDaybookWebsiteUrl();

        AuthenticationChecker authenticationChecker = new AuthenticationChecker();
        // Anonymous users get the login prompt; signed-in users are tracked and sent to the site
        // in a custom tab.
        if (authenticationChecker.isUserAnnonymous()) {
            showLinkAnnonymousAccountPrompt(text, getString(R.string.web_user_annonymous));
        } else {
            appAnalytics.trackRedirect("Web");
            openInCustomTabs(url);
        }
    }

    private void deepLinkToAssistantPage(String url, String text, String message, String assisstant) {
        // Spaces are stripped for analytics, e.g. "Google Assistant" becomes "GoogleAssistant",
        // and the suffixes "_Anonymous" or "_Dialog_Cancel" are then appended.
        String trackingAssistant = assisstant.replace(" ", "");
        AuthenticationChecker authenticationChecker = new AuthenticationChecker();
        if (authenticationChecker.isUserAnnonymous()) {
            appAnalytics.trackRedirect(trackingAssistant + "_Anonymous");
            // The message repeats the assistant name twice between the localized linking phrases,
            // for example "<for_daybook_work_with> X <required_linking_between> X
            // <login_before_continue>".
            showLinkAnnonymousAccountPrompt(text, getString(R.string.for_daybook_work_with) + " " + assisstant + " " + getString(R.string.required_linking_between) + " " + assisstant + " " + getString(R.string.daybook_account_login_before_continue));
        } else {

            // Stored in deepLinkDialog so onPause can dismiss it; the positive button opens the
            // URL through openUrl as a plain view intent, not a custom tab.
            deepLinkDialog = new DialogHelper(new DialogHelper.DialogListener() {
                @Override
                public void onPositive() {
                    appAnalytics.trackRedirect(trackingAssistant);
                    openUrl(url);
                }

                @Override
                public void onNegative() {
                    appAnalytics.trackRedirect(trackingAssistant + "_Dialog_Cancel");
                }
            }, getActivity());

            deepLinkDialog.show(text, message, getString(R.string.continue_deep_link), "");
        }
    }

    void deepLinkTelegram() {
        AuthenticationChecker authenticationChecker = new AuthenticationChecker();
        if (authenticationChecker.isUserAnnonymous()) {
            String assistant = getString(R.string.telegram);
            showLinkAnnonymousAccountPrompt(getString(R.string.connect_telegram), getString(R.string.for_daybook_work_with) + " " + assistant + " " + getString(R.string.required_linking_between) + " " + assistant + " " + getString(R.string.daybook_account_login_before_continue));
        } else {
            appAnalytics.trackRedirect("Telegram");
            // Signed-in users go straight to the bot link with no confirmation dialog, unlike the
            // other assistant rows.
            String url = remoteConfig.telegramBotLink();

            openUrl(url);

        }
    }

    public void showLinkAnnonymousAccountPrompt(String title, String message) {

        // The positive button opens login with the anonymous flag set; the negative button does
        // nothing beyond closing the dialog.
        deepLinkDialog = new DialogHelper(new DialogHelper.DialogListener() {
            @Override
            public void onPositive() {
                openLoginActivity();
            }

            @Override
            public void onNegative() {
            }
        }, getActivity());

        deepLinkDialog.show(title, message, getString(R.string.login), getString(R.string.cancel));
    }

    void updateRemoteConfigInAdapter() {
        if (recyclerViewAdapter != null) {
            boolean isGuide = remoteConfig.isAlexaGuideDeepLink();
            // The Alexa guide is only offered when Alexa linking is enabled
            if (!isAlexa)
                isGuide = false;
            // Passes a flag and a title for each optional row; the Telegram flag is read from
            // config on every call, unlike the cached flags.
            recyclerViewAdapter.setRemoteConfig(hasAnyAdditionalLink1, remoteConfig.is_any_additional_link_1_text(), isDaybookGPT, getString(R.string.daybook_gpt), isAlexa, getString(R.string.connect_amazon_alexa), isWeb, getString(R.string.daybook_desktop), isGuide, getString(R.string.alexa_guide), remoteConfig.isTelegram());
        }
    }
}
