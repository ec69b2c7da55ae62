/*
 * Drives a diary-page editing screen. It holds one DiaryEntry in memory, pushes its text, title,
 * date, time and images to a DiaryEntryView, and hands loading, creating, saving and deleting to
 * FirebaseDiaryRepository. Picked or camera images go through FileFromUri and ImageCompressor,
 * whose outputImage callback appends them to the shared images list that both the chooser adapter
 * and the image slider read. Character limits come from RemoteConfig in the constructor and are
 * widened in getPage when a loaded entry is already longer. setLayout must run before images
 * arrive, since until then addImagesToSlider does nothing.
 */
package com.melvoto.diary.Presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.media.ExifInterface;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.GetDatabaseSharedPreference;
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.SharedPreferenceDatabase;
import com.melvoto.diary.Model.AnalyticsTracker;
import com.melvoto.diary.Model.Firebase.RemoteConfig;
import com.melvoto.diary.Model.FirebaseAuthManager;
import com.melvoto.diary.Model.FirebaseDiaryRepository;
import com.melvoto.diary.Model.LocalDb.ImageItem;
import com.melvoto.diary.Model.LocalDb.LocalImageDatabase;
import com.melvoto.diary.Lastest.DateFormatter;
import com.melvoto.diary.Model.Others.DiaryDateTime;
import com.melvoto.diary.Model.Others.FontPreferences;
import com.melvoto.diary.Model.Others.ImageCompressor;
import com.melvoto.diary.Lastest.Modules.ImageFileManager;
import com.melvoto.diary.Model.Others.ImagePickerCallback;
import com.melvoto.diary.Model.Others.PermissionRequester;
import com.melvoto.diary.Model.Security.SecurityChecker;
import com.melvoto.diary.Lastest.Modules.FileFromUri;
import com.melvoto.diary.Models.DiaryEntry;
import com.melvoto.diary.R;
import com.melvoto.diary.ui.Adapter.ImageChooserAdapter;
import com.melvoto.diary.ui.ImageSlider;
import com.daimajia.slider.library.SliderLayout;
import com.google.firebase.auth.FirebaseUser;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import rating.TwoStageRate;

/**
 * Also acts as the auth listener and image-picker callback for itself, so login, logout and
 * compressed-image events all arrive here.
 */
public class DiaryEntryPresenter implements FirebaseAuthManager.AuthStateListener, AuthAwarePresenter, ImagePickerCallback {
    /**
     * Prefix for analytics feature names; logFeatureMedia appends "Camera" or "Gallery", giving
     * for example "Media_Picture_Camera".
     */
    private static final String DIARY_FEATURE_PICTURES = "Media_Picture_";
    /**
     * Null until setLayout creates it; addImagesToSlider skips the slider while it is null.
     */
    private ImageSlider imagesToSlider;
    /**
     * Recreated each time the add-pictures dialog opens in showPermission; null before that, which
     * is why every notify call checks it first.
     */
    private ImageChooserAdapter imageChooserAdapter;
    private DiaryEntryView view;
    private FirebaseDiaryRepository database;
    private AnalyticsTracker analyticsFirebase;
    /**
     * Starts as a new entry with empty text; getPage replaces it with the entry loaded from the
     * repository.
     */
    private DiaryEntry diary;

    private String TAG = DiaryEntryPresenter.class.getSimpleName();
    private FirebaseAuthManager firebaseAuthListener;


    private Context context;
    /**
     * Images the user removed in the dialog, passed with the remaining images to saveDiaryEntry
     * when an edit is saved.
     */
    private ArrayList<Object> imagesRemoved = new ArrayList<>();
    private LocalImageDatabase databaseImage;
    private boolean writeCoundAlreadyUpdated = false;
    /**
     * Shared list behind the chooser adapter and the slider; it holds the entry's own images plus
     * ImageItems added by outputImage and by getAllImages.
     */
    private ArrayList<Object> images = new ArrayList<>();
    /**
     * The defaults are overwritten: the constructor sets the character limits from RemoteConfig,
     * and getMaximumImageUploadCount or setPremium sets the image limit.
     */
    private int maximumUploadCount = 4, maximumWord = 8000, maximumWordIntital = 8000, showCharacterCounter = 7600;
    /**
     * Read once in the constructor, so a later change to the preference only applies to a new
     * presenter.
     */
    private Boolean is_24hour_format = false;
    private GetDatabaseSharedPreference getDatabaseSharedPreference;
    private ImageCompressor imageCompressorHelper;
    private Boolean premium = false;
    private DiaryDateTime dateTime;

    /**
     * Builds a DiaryDateTime from the stored date string, changes only the day, updates the
     * header, then writes the new date back. monthOfYear must be zero-based, because isFutureDate
     * compares it directly with Calendar.MONTH.
     */
    public void updateDate(int year, int monthOfYear, int dayOfMonth) {
        if (diary != null) {
            //updating diary date
            DiaryDateTime dateUpdate = new DiaryDateTime(diary.getDate());
            dateUpdate.setDate(year, monthOfYear, dayOfMonth);
            //updating UI
            view.setDate(dateUpdate.getDayOfWeek(), dateUpdate.getMonth() + " "
                    + dateUpdate.getYear(), String.valueOf(dateUpdate.getDay()));

            //setting date
            diary.setDate(dateUpdate.getDate());

            //analytics event
            logAnalytisProperties("Page_Update_Date");

            //analytics event if it is a future date
            isFutureDate(dayOfMonth, monthOfYear, year);
        }
    }

    /**
     * Keeps the stored day and replaces only the time of day; the displayed time follows the
     * 24-hour preference read in the constructor.
     */
    public void updateTime(int hourOfDay, int minute, int second) {
        if (diary != null) {
            //updating diary date
            DiaryDateTime updateTime = new DiaryDateTime(diary.getDate());
            updateTime.setTime(hourOfDay, minute, second);
            //updating UI
            view.setTime(updateTime.getTime(is_24hour_format));
            //setting date
            diary.setDate(updateTime.getDate());

            //analytics event
            logAnalytisProperties("Page_Update_Time");
        }
    }

    public void setWriteCoundAlreadyUpdated(boolean hasSet) {
        this.writeCoundAlreadyUpdated = hasSet;
    }

    public void startTimeTracker() {

    }

    public void logDiscard() {
        //analytics event
        logAnalytisProperties("Page_Discard");
    }

    public void logSpeechToText() {
        //analytics event
        logAnalytisProperties("Speech_To_Text");
    }

    /**
     * Implemented by the editing screen; the presenter calls it to show state and to open pickers,
     * dialogs and the camera.
     */
    public interface DiaryEntryView {
        void chooseImageFromGallery();

        void showCamera(Uri file);

        void setPageId(String key);

        void showCharacterCount(String string);

        void showMaximumWordCountReached();

        void removeCharacterCounterDisplay();

        void onDisplayData(String data);

        void onDisplayTitle(String title);

        void finishActivity();

        void showDatePickerDialog(Calendar currentDate);

        void showTimePickerDialog(Calendar currentTime, boolean is_24hour_format);

        void showBackButton();

        void showSave();

        void showAddImagesDialog();

        void allImagesRemoved();

        void setTypefaceandSizeContentField(Typeface typeface, int fontSize);

        void setTypefaceandSizeTitleField(Typeface typeface, int fontSizeTitle, float titleAlphaValue);

        void setDate(String weekday, String monthAndYear, String dayNumber);

        void setTime(String time);

        void addImageFromPicker(ImageItem item);

        void setMaximumImageUploadCount(int maximumImageUploadCount);

        void setMaximumEditTextSupported(int maximumWords);
    }

    public DiaryEntryPresenter(DiaryEntryView view, Context context) {
        this.view = view;
        this.context = context;
        diary = new DiaryEntry();
        diary.setData("");
        database = new FirebaseDiaryRepository();
        analyticsFirebase = new AnalyticsTracker(context);
        firebaseAuthListener = new FirebaseAuthManager(this);
        databaseImage = new LocalImageDatabase(context);

        // The limit is read once here. With a limit of 8000, the counter threshold is 8000 - 8000
        // * 0.05 = 7600; the cast truncates any fraction.
        int maximumEntryCharacterAllowed = new RemoteConfig().maximumEntryCharacterAllowed();
        maximumWord = maximumEntryCharacterAllowed;
        // Kept separately so getPage can reset maximumWord after an earlier long entry raised it.
        maximumWordIntital = maximumEntryCharacterAllowed;
        showCharacterCounter = (int) (maximumEntryCharacterAllowed - (maximumEntryCharacterAllowed * 0.05));

        getDatabaseSharedPreference = new SharedPreferenceDatabase(context);
        is_24hour_format = getDatabaseSharedPreference.is24HourTimeFormat();
        // Registers this presenter as the ImagePickerCallback, so compressed files come back
        // through outputImage.
        imageCompressorHelper = new ImageCompressor();
        imageCompressorHelper.setOnListener(this);
    }

    /**
     * Seeds the date picker with the entry's current date rather than today.
     */
    public void getCalenderDatePicker() {
        if (diary != null) {
            DiaryDateTime diaryDateTime = new DiaryDateTime(diary.getDate());
            view.showDatePickerDialog(diaryDateTime.getCalender());
        }
    }

    public void getCalenderTimePicker() {
        if (diary != null) {
            DiaryDateTime diaryDateTime = new DiaryDateTime(diary.getDate());
            view.showTimePickerDialog(diaryDateTime.getCalender(), is_24hour_format);
        }
    }

    /**
     * Applies the saved font, size and title alpha to the content and title fields.
     */
    public void getTypeface(Context context) {
        FontPreferences fontPreferences = new FontPreferences(context);
        view.setTypefaceandSizeContentField(fontPreferences.getTypeface(), fontPreferences.getFontSize());
        view.setTypefaceandSizeTitleField(fontPreferences.getTypefaceTitle(), fontPreferences.getFontSizeTitle(), fontPreferences.getTitleAlphaValue());
    }

    /**
     * Reads GPS coordinates from the file's EXIF data and stores them as strings under LAT and
     * LON; an unreadable file only prints its stack trace.
     */
    private void getImageLocationDetails(File image) {
        HashMap<String, Object> location;
        location = new HashMap<String, Object>();
        try {
            ExifInterface exifInterface = new ExifInterface(image.getAbsolutePath());
            float[] latLong = new float[2];
            boolean hasLatLong = exifInterface.getLatLong(latLong);
            if (hasLatLong) {
                location.put("LAT", String.valueOf(latLong[0]));
                location.put("LON", String.valueOf(latLong[1]));

            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * The text is stored even when null, but the UI only changes for non-null text. With limit
     * 8000 and threshold 7600, a length of 7000 hides the counter, 7700 shows "CC : 7700 : 8000",
     * and 8000 or more also shows the limit-reached warning.
     */
    public void setData(String data) {
        diary.setData(data);
        if (data != null) {
            int lengthOfString = data.length();
            if (lengthOfString > showCharacterCounter) {
                if (data.length() >= maximumWord) {
                    view.showMaximumWordCountReached();
                }
                view.showCharacterCount("CC : " + lengthOfString + " : " + maximumWord);
            } else {
                view.removeCharacterCounterDisplay();
            }

        }

    }

    @Override
    public void userEmailNotVerified(FirebaseUser firebaseUser) {

    }

    @Override
    public void userEmailVerified() {

    }

    public void getPage(String pageId) {
        if (pageId != null) {
            // The listener is set before getDiaryPage is called, so the display callback has a
            // target when the result arrives.
            database.setOnPageListener(new FirebaseDiaryRepository.DiaryPageListener() {
                @Override
                public void display(DiaryEntry diary) {
                    DiaryEntryPresenter.this.diary = diary;
                    String data = DiaryEntryPresenter.this.diary.getData();

                    // Resets the limit, then raises it above an existing longer text so the editor
                    // can hold it; with limit 8000 and 8200 stored characters the limit becomes
                    // 8201.
                    DiaryEntryPresenter.this.maximumWord = DiaryEntryPresenter.this.maximumWordIntital;
                    if (data != null) {
                        if (data.length() >= DiaryEntryPresenter.this.maximumWord) {
                            DiaryEntryPresenter.this.maximumWord = data.length() + 1;
                            DiaryEntryPresenter.this.view.setMaximumEditTextSupported(DiaryEntryPresenter.this.maximumWord);
                        }

                    }
                    DiaryEntryPresenter.this.view.onDisplayData(data);
                    dateTime = new DiaryDateTime(DiaryEntryPresenter.this.diary.getDate());
                    view.setDate(dateTime.getDayOfWeek(), dateTime.getMonth() + " "
                            + dateTime.getYear(), String.valueOf(dateTime.getDay()));
                    view.setTime(dateTime.getTime(is_24hour_format));
                    ArrayList<Object> imageList = new ArrayList<Object>();
                    imageList.addAll(DiaryEntryPresenter.this.diary.getImages());
                    // The images list is cleared and refilled from the entry, then getAllImages
                    // appends the images stored locally for this page and refreshes the slider.
                    images.clear();
                    images.addAll(DiaryEntryPresenter.this.diary.getImages());
                    getAllImages(pageId);
                    if (imageChooserAdapter != null) {
                        imageChooserAdapter.notifyDataSetChanged();
                    }

                    // A null title leaves the title field as it was.
                    if (DiaryEntryPresenter.this.diary.getTitle() != null) {
                        view.onDisplayTitle(DiaryEntryPresenter.this.diary.getTitle());
                    }
                }

                @Override
                public void diaryIsNull() {
                    // A missing page closes the screen instead of leaving an empty editor.
                    view.finishActivity();
                }


            });
            database.getDiaryPage(pageId);

        }
    }

    /**
     * The dialog is built only after storage permission is granted; a denial does nothing.
     */
    public void showPermission(final Activity context) {
        PermissionRequester permissionRequester = new PermissionRequester(context);
        permissionRequester.setOnStatusListener(new PermissionRequester.PermissionStatusListener() {
            @Override
            public void permissionGranted() {
                view.showAddImagesDialog();
                // Any exception from the rating counter is swallowed so it cannot stop the picture
                // dialog from opening.
                try {
                    TwoStageRate.with(context).incrementEvent();
                } catch (Exception e) {
                }
                MaterialDialog mat = new MaterialDialog.Builder(context)
                        .title(R.string.add_pictures)
                        .customView(R.layout.recycleradialogaddpicutres, true)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {

                            }
                        })
                        .positiveText("Ok")
                        .build();

                View view = mat.getCustomView();
                RecyclerView recyclerView = view.findViewById(R.id.md_contentRecyclerView);
                imageChooserAdapter = new ImageChooserAdapter(context, images);
                imageChooserAdapter.setOnClickListener(new ImageChooserAdapter.ImageClickListener() {
                    @Override
                    public void onClick(View view, int position) {
                        // New images are allowed only below the limit. In that case position 0
                        // opens the gallery, position 1 opens the camera and other positions do
                        // nothing. With a limit of 4 and four images, a toast shows the
                        // limit-reached text with 4 appended.
                        if (images.size() < maximumUploadCount) {
                            switch (position) {
                                case 0:
                                    DiaryEntryPresenter.this.view.chooseImageFromGallery();
                                    break;
                                case 1:
                                    getCamera(context);
                                    break;
                            }
                        } else {

                            Toast.makeText(context, context.getString(R.string.maximum_images_added_limit_reached) + maximumUploadCount, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onImageRemoved(View view, int position) {
                        // The image is saved to imagesRemoved before it leaves images, so a later
                        // saveEntryEdit can still see it. The adapter and slider are then
                        // refreshed and the save action shown.
                        imagesRemoved.add(images.get(position));
                        images.remove(position);
                        imageChooserAdapter.notifyDataSetChanged();
                        addImagesToSlider();
                        DiaryEntryPresenter.this.view.showSave();
                    }
                });
                recyclerView.setAdapter(imageChooserAdapter);

                // Shows the dialog's images in a two-column grid.
                recyclerView.setLayoutManager(new GridLayoutManager(context, 2));

                recyclerView.setAdapter(imageChooserAdapter);

                mat.show();
            }

            @Override
            public void permissionDenied() {

            }
        });
        permissionRequester.showExternalStoragePermissionImages();
    }

    //Adds all the images passed.
    public void addImagesToSlider() {
        // The slider always receives the whole images list, not only the newest item.
        if (imagesToSlider != null) {
            imagesToSlider.addImages(images);
        }

    }

    /**
     * Copies the URI's content to a file and starts compression into "/Pictures/Daybook". The
     * image itself arrives later through outputImage. On an IOException the stack trace is printed
     * and the analytics event is not logged.
     */
    public void addImagesCamera(FragmentActivity activity, Uri selectedImage) {
        if (selectedImage != null) {

            try {
                File image = FileFromUri.from(activity, selectedImage);
                compressImage(activity, image, "/Pictures/Daybook");

                logFeatureMedia("Camera");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Gallery files are renamed through ImageFileManager before compression, and the output goes
     * to the Cache subfolder rather than the camera folder.
     */
    public void addImagesGalery(FragmentActivity activity, Uri selectedImage) {
        File image;
        if (selectedImage != null) {
            try {
                image = FileFromUri.from(activity, selectedImage);
                ImageFileManager imageHelper = new ImageFileManager(activity);
                image = imageHelper.rename(image);
                compressImage(activity, image, "/Pictures/Daybook/Cache");

                logFeatureMedia("Gallery");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    private void compressImage(Context context, File image, String directory) {
        // A null file is skipped, so no outputImage callback follows.
        if (image != null) {
            imageCompressorHelper.compress(context, image, directory);
        }

    }

    public void getBackButtonStatus() {
        // The back button is offered only for a page with no images and text that is exactly
        // empty; null text does not qualify.
        if (diary.getImages().size() == 0 && diary.getData() != null && diary.getData().equals("")) {
            view.showBackButton();
        }
    }

    public void getDateTime() {
        DiaryDateTime diaryDateTime;
        // An entry with no date gets a default DiaryDateTime, and that value is written back so
        // the entry carries a date before it is saved.
        if (diary.getDate() == null) {
            diaryDateTime = new DiaryDateTime();
        } else {
            diaryDateTime = new DiaryDateTime(diary.getDate());
        }

        view.setDate(diaryDateTime.getDayOfWeek(), diaryDateTime.getMonth() + " "
                + diaryDateTime.getYear(), String.valueOf(diaryDateTime.getDay()));
        diary.setDate(diaryDateTime.getDate());
        view.setTime(diaryDateTime.getTime(is_24hour_format));
    }

    public void getCamera(Context context) {
        // Names the photo file from the formatted current date plus ".jpeg", then passes its URI
        // to the view to launch the camera.
        Uri camera = new ImageFileManager(context).getPhotoFileUri(DateFormatter.getInstance().formatPhoto(new Date()) + ".jpeg");
        view.showCamera(camera);
    }


    public void setTitle(String title) {
        diary.setTitle(title);

    }

    public void deleteThisPage() {

        //analytics event
        logAnalytisProperties("Page_Delete");

        // Logs before deleting; which page is deleted depends on the repository's state.
        database.deleteDiaryEntry();
    }

    /**
     * Saves the diary page, once edited by the user.
     * imagesRemoved are those images that have been removed from the page.
     */
    public void saveEntryEdit(Context context, String oldData) {
        // Nothing is saved when the entry or oldData is null. Otherwise the entry is marked as
        // edited and sent with both the kept and the removed images.
        if (diary != null) {
            if (oldData != null) {
                diary.setEditStatus(true);
                database.saveDiaryEntry(context, diary, oldData, imagesRemoved, images);
            }
        }

    }

    /**
     * Creates diary page.
     */
    public void saveEntryNew(Context context, String oldData) {
        // The creation timestamp is taken at save time, not when the screen opened.
        DateFormatter dateFormatter = DateFormatter.getInstance();
        diary.setCreatedAt(dateFormatter.format(new Date()));
        database.createNewDiary(context, diary, oldData, images);

    }

    @Override
    public void subscribe() {
        // Auth events then reach UserLogin and UserLogout.
        firebaseAuthListener.subscribeAuth();
    }

    @Override
    public void unSubscribe() {
        firebaseAuthListener.unSubscribeAuth();
    }

    @Override
    public void onPause() {
        firebaseAuthListener.onPause();
    }

    @Override
    public void UserLogin(String fullanme, String emailId, String userId) {
        // On login, the security check runs against this presenter's repository.
        SecurityChecker securityChecker = new SecurityChecker(context);
        securityChecker.checkSecurity(database);
    }

    @Override
    public void UserLogout() {
        // Logging out closes the editor.
        view.finishActivity();
    }

    /**
     * Detaches the page listener and releases the compressor, so no display or outputImage
     * callbacks reach the presenter afterwards.
     */
    public void onDestroy() {
        database.removListenerDiaryPage();
        imageCompressorHelper.onDestroy();
    }

    public void setDate(int dayOfMonth, int monthOfYear, int year) {
        // Calendar.getInstance keeps the current time of day and only the date is replaced;
        // monthOfYear is zero-based, so 0 means January.
        Calendar date = Calendar.getInstance();
        date.set(year, monthOfYear, dayOfMonth);
        DateFormatter dateFormatter = DateFormatter.getInstance();
        diary.setDate(dateFormatter.format(date.getTime()));
        isFutureDate(dayOfMonth, monthOfYear, year);

    }

    /**
     * Logs the Page_Future analytics event only when the given date is after today.
     */
    public void isFutureDate(int dayOfMonth, int monthOfYear, int year) {
        // Compares year first, then month, then day. For example, a date in the current month one
        // day past today logs "Page_Future", while today itself logs nothing.
        Calendar currentCalender = Calendar.getInstance();
        int currentYear = currentCalender.get(Calendar.YEAR);
        int currentMonth = currentCalender.get(Calendar.MONTH);
        if (year > currentYear || (year == currentYear && (monthOfYear > currentMonth
                || (monthOfYear == currentMonth && dayOfMonth > currentCalender.get(Calendar.DAY_OF_MONTH))))) {

            //analytics event
            logAnalytisProperties("Page_Future");

        }
    }

    public void createNewPageId() {
        //adds a key creat listener on database
        database.setOnKeySetListener(new FirebaseDiaryRepository.KeyCreateListener() {
            @Override
            public void onSetKey(String pageId) {
                DiaryEntryPresenter.this.view.setPageId(pageId);
            }
        });
        database.getPageId();
    }

    public void setLayout(Context context, ConstraintLayout imagesSliderLayout, SliderLayout sliderLayout) {
        // The slider starts empty; existing images are added when getPage or outputImage runs.
        imagesToSlider = new ImageSlider(context, imagesSliderLayout, sliderLayout);
        imagesToSlider.addImages(new ArrayList<Object>());
        // Passes the current limit to the editor, which getPage may already have raised above the
        // RemoteConfig value.
        view.setMaximumEditTextSupported(maximumWord);

    }

    public void getMaximumImageUploadCount() {
        RemoteConfig remoteConfig = new RemoteConfig();
        // The view always gets the normal count. The internal limit uses the premium count if
        // setPremium was called earlier, so a premium state survives this call.
        view.setMaximumImageUploadCount(remoteConfig.maximumImageUploadCount());
        if (!premium) {
            maximumUploadCount = new RemoteConfig().maximumImageUploadCount();
        } else {
            setPremium();
        }
    }

    public void setPremium() {
        premium = true;
        maximumUploadCount = new RemoteConfig().premiumMaximumImageUploadCount();
    }

    public void getAllImages(String pageId) {
        // Appends without clearing, so the caller must clear images first; getPage does this
        // before calling it.
        images.addAll(databaseImage.getImageForKey(pageId));
        addImagesToSlider();
    }

    private void logFeatureMedia(String featureName) {
        logAnalytisProperties(DIARY_FEATURE_PICTURES + featureName);
    }

    private void logAnalytisProperties(String property) {
        // Events are dropped if the tracker is missing.
        if(analyticsFirebase!=null){
            analyticsFirebase.setFeatures(property);
        }
    }

    public void removeImage(int position) {

    }

    @Override
    public void outputImage(File image) {
        // The compressed file is wrapped as a "file:" path string. It is shown in the view, added
        // to the shared list, and both the adapter and the slider are refreshed.
        ImageItem imageItem = new ImageItem("file:" + image.getPath());
        view.addImageFromPicker(imageItem);
        images.add(imageItem);
        if (imageChooserAdapter != null) {
            imageChooserAdapter.notifyDataSetChanged();
        }
        addImagesToSlider();
    }
}
