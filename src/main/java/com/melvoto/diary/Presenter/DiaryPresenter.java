/*
 * Presents a single diary page identified by key. getPage asks the repository for the entry; its
 * page listener pushes content, title, date and time (12- or 24-hour per a preference read at
 * construction) and images to the DiaryView. It also stores the entry for later printing. Images
 * are the entry's own list followed by locally stored images for the same key. Auth state arrives
 * through FirebaseAuthManager: login runs a security check against the repository and logout
 * closes the view. printDocument exports the stored entry as HTML and sends it to the print
 * module, so a page must have been displayed first.
 */
package com.melvoto.diary.Presenter;

import android.content.Context;
import android.graphics.Typeface;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.GetDatabaseSharedPreference;
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.SharedPreferenceDatabase;
import com.melvoto.diary.Lastest.Modules.Print.PrintHtml.PrintHtmlDefault;
import com.melvoto.diary.Lastest.Modules.Print.PrintHtml.PrintHtmlSource;
import com.melvoto.diary.Lastest.UI.Dialog.EntryHtmlTemplate;
import com.melvoto.diary.Model.AnalyticsTracker;
import com.melvoto.diary.Model.Firebase.RemoteConfig;
import com.melvoto.diary.Model.FirebaseAuthManager;
import com.melvoto.diary.Model.FirebaseDiaryRepository;
import com.melvoto.diary.Model.LocalDb.LocalImageDatabase;
import com.melvoto.diary.Model.Others.DiaryDateTime;
import com.melvoto.diary.Model.Others.FontPreferences;
import com.melvoto.diary.Model.Security.SecurityChecker;
import com.melvoto.diary.Models.DiaryEntry;
import com.melvoto.diary.ui.ImageSlider;
import com.daimajia.slider.library.SliderLayout;
import com.google.firebase.auth.FirebaseUser;

import app.diary.entries.DiaryEntryWithPageId;
import diary.html2.DiaryHtmlExporter;
import diary.html2.HtmlPageType;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;

public class DiaryPresenter implements FirebaseAuthManager.AuthStateListener, AuthAwarePresenter {
    private String TAG = DiaryPresenter.class.getSimpleName();
    private Context context;
    private DiaryView view;
    /**
     * Read once in the constructor, so a later change to the time format preference only applies
     * to a new presenter.
     */
    private Boolean is_24hour_format;
    private FirebaseDiaryRepository databaseFirebase;
    private AnalyticsTracker analyticsFirebase;
    private FirebaseAuthManager firebaseAuthListener;
    private LocalImageDatabase databaseImage;
    private String key;
    /**
     * Null until the page listener's display callback has run; printDocument wraps whatever is
     * stored here.
     */
    private DiaryEntry diaryObject;
    /**
     * One list reused across displays and handed to the view as the same instance; display clears
     * and refills it.
     */
    private ArrayList<Object> images;
    private DiaryDateTime dateTime;
    /**
     * shared preference
     **/
    private GetDatabaseSharedPreference getDatabaseSharedPreference;

    /* premium */
    private Boolean premium;

    private void logAnalytisProperties(String title) {
        if (analyticsFirebase != null) {
            analyticsFirebase.setFeatures(title);
        }
    }

    public interface DiaryView {
        void onDisplayData(String msg);

        void onDisplayTitle(String msg);

        void onRemoveTitle();

        void printing();

        void onDisplayImages(ArrayList<Object> images);

        void finishActivity();

        void setDate(String weekday, String monthAndYear, String dayNumber);

        void setTime(String s);

        void setTypefaceContentField(Typeface typeFace, int fontSize);

        void setTypefaceandSizeTitleField(Typeface typeFace, int fontSize, float alpha);
    }

    public DiaryPresenter(DiaryView view, Context context, String key) {
        images = new ArrayList<>();
        // Overwritten at the end of the constructor by the stored preference.
        is_24hour_format = false;
        premium = false;
        this.view = view;
        this.context = context;
        this.key = key;

        databaseFirebase = new FirebaseDiaryRepository();
        analyticsFirebase = new AnalyticsTracker(context);
        firebaseAuthListener = new FirebaseAuthManager(this);
        databaseImage = new LocalImageDatabase(context);

        getDatabaseSharedPreference = new SharedPreferenceDatabase(context);
        is_24hour_format = getDatabaseSharedPreference.is24HourTimeFormat();
    }

    public void getTypeface(Context context) {
        FontPreferences fontPreferences = new FontPreferences(context);
        view.setTypefaceContentField(fontPreferences.getTypeface(), fontPreferences.getFontSize());
        view.setTypefaceandSizeTitleField(fontPreferences.getTypefaceTitle(), fontPreferences.getFontSizeTitle(), fontPreferences.getTitleAlphaValue());
    }

    public void getPage() {
        databaseFirebase.getDiaryPage(key);
        databaseFirebase.setOnPageListener(new FirebaseDiaryRepository.DiaryPageListener() {
            @Override
            public void diaryIsNull() {
                // The repository reports no entry for this key, so the screen is closed instead of
                // showing an empty page.
                view.finishActivity();
            }

            @Override
            public void display(DiaryEntry entry) {
                diaryObject = entry;
                view.onDisplayData(entry.getData());

                dateTime = new DiaryDateTime(entry.getDate());

                view.setDate(dateTime.getDayOfWeek(), dateTime.getMonth() + " " + dateTime.getYear(), String.valueOf(dateTime.getDay()));
                view.setTime(dateTime.getTime(is_24hour_format));

                // Clearing before refilling keeps repeated display callbacks for the same entry
                // from accumulating duplicate images.
                images.clear();


                // A null title hides the title field rather than showing an empty one.
                if (entry.getTitle() != null) {
                    view.onDisplayTitle(entry.getTitle());
                } else {
                    view.onRemoveTitle();
                }

                // The entry's images go first; getAllImages then appends the local ones and pushes
                // the combined list to the view.
                images.addAll(entry.getImages());
                getAllImages();

            }
        });
    }

    /**
     * get any images from DB for this view
     */
    public void getAllImages() {
        // Appends rather than replaces, relying on display having just cleared the list and added
        // the entry's own images.
        images.addAll(databaseImage.getImageForKeyString(key));
        view.onDisplayImages(images);
    }

    public void addImagesToSlider(Context context, ArrayList<Object> list, SliderLayout mSlider, ConstraintLayout mSliderLayout) {
        new ImageSlider(context, mSliderLayout, mSlider).addImages(list);
    }

    public void deleteThisPage() {
        logAnalytisProperties("Page_Delete");
        databaseFirebase.deleteDiaryEntry();
    }

    public void removePageListener() {
        databaseFirebase.removListenerDiaryPage();
    }

    @Override
    public void onPause() {
        firebaseAuthListener.onPause();
    }

    @Override
    public void subscribe() {
        firebaseAuthListener.subscribeAuth();
    }

    @Override
    public void unSubscribe() {
        firebaseAuthListener.unSubscribeAuth();
    }

    /**
     * A login event triggers a security check that is given the repository; the user details
     * passed in are not used here.
     */
    @Override
    public void UserLogin(String name, String uid, String email) {
        SecurityChecker securityInspector = new SecurityChecker(context);
        securityInspector.checkSecurity(databaseFirebase);

    }

    @Override
    public void UserLogout() {
        view.finishActivity();
    }

    @Override
    public void userEmailNotVerified(FirebaseUser user) {

    }

    @Override
    public void userEmailVerified() {

    }

    public String getDemoTextHtml(String title, int fontSize) {
        return new EntryHtmlTemplate().getText(context, title, fontSize);
    }


    public void setPremium() {
        premium = true;
    }

    public String addImageFromLocalFileToWebpage(String mPreviewHTML, String mLocalPath) {

        File mLocalFile = new File(URI.create(mLocalPath).getPath());
        if (mLocalFile.exists()) {
            String mLocalPathURLDecode = "file://" + mLocalFile.getAbsolutePath();
            return mPreviewHTML + " <img src=\"" + mLocalPathURLDecode + "\"><br>";
        } else {
            return null;
        }
    }

    public void printDocument(String title, int fontSize) {
        // The print listener does nothing; printing proceeds without any callback to the view.
        PrintHtmlSource printer = new PrintHtmlDefault();
        printer.setOnListener(new PrintHtmlSource.PrintListener() {
            @Override
            public void printing() {
            }
        });

        // Only the currently displayed entry is exported, paired with its key, as a one-element
        // list.
        DiaryEntryWithPageId entryWithPageId = new DiaryEntryWithPageId(diaryObject, key);
        ArrayList<DiaryEntryWithPageId> entries = new ArrayList<>();
        entries.add(entryWithPageId);

        DiaryHtmlExporter exporter = new DiaryHtmlExporter(
                new RemoteConfig(),
                new LocalImageDatabase(context),
                new SharedPreferenceDatabase(context)
        );

        // The exporter reads remote config, local images and preferences through the freshly
        // created instances above. The premium flag from setPremium is passed along with the
        // caller's title and font size.
        String content = exporter.getHtml(
                entries,
                true,
                HtmlPageType.TYPE0,
                title,
                fontSize,
                premium
        );

        printer.print(context, content);
    }
}
