/*
 * Runs the diary entry editing screen as the view half of a presenter: typing, menu choices,
 * picker callbacks and activity results go to DiaryEntryPresenter, which calls back through the
 * DiaryEntryView methods to fill in the date, time, text, title, typeface and limits. The
 * launching intent's status extra selects new or edit mode in onCreate. A new entry asks the
 * presenter for a fresh page id, while an edit reads the existing id from the "key" extra. The
 * flags backButton, changesMadeinEditState, discard and imageSelector are shared by the text
 * watchers, callbacks and lifecycle methods, and in onPause they decide whether the entry is saved
 * as new, saved as an edit or not saved. The host activity is cast to ActivityCallback and
 * SaveInstanceListener, so it has to implement both.
 */
package com.melvoto.diary.ui.Fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvoto.diary.Model.AppAnalytics;
import com.melvoto.diary.Model.Firebase.RemoteConfig;
import com.melvoto.diary.Model.LocalDb.ImageItem;
import com.melvoto.diary.Presenter.DiaryEntryPresenter;
import com.melvoto.diary.R;
import com.melvoto.diary.USERINTERFACE.ACTIVITY.BOTTOMSHEET.TemplateSelectorBottomSheet;
import com.melvoto.diary.USERINTERFACE.ACTIVITY.Template.View.TemplateViewer;
import com.melvoto.diary.ui.Activity.DiaryWriteActivity;
import com.daimajia.slider.library.SliderLayout;
import com.facebook.FacebookSdk;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import app.notification.QuoteReminderCheck;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import rating.TwoStageRate;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * the write diary fragment
 */

public class DairyWriteActivityFragment extends Fragment implements DiaryEntryPresenter.DiaryEntryView,
        TimePickerDialog.OnTimeSetListener,
        DatePickerDialog.OnDateSetListener {
    /**
     * Prompt text shown in the speech recognizer dialog.
     */
    private static final String SPEECHTOTEXTPROMPT_DIALOG = "Speak";
    /**
     * Intent extra that carries a reminder quote; onViewCreated reads it only when
     * QuoteReminderCheck reports the reminder as active.
     */
    private static final String ACTION_ADD_ENTRY_QUOTE = "com.melvoto.diary.ADD_ENTRY.QUOTE";
    /**
     * Intent extras for a date picked in the calendar; they are read only for a new entry launched
     * with the calendar flag set.
     */
    private static final String SELECTEDDATE_YEAR = "year";
    private static final String SELECTEDDATE_MONTH = "month";
    private static final String SELECTEDDATE_DAY = "day";

    /**
     * Values of the status extra: EDIT means the page already exists in storage and NEW means it
     * is stored on the first pause that has content. CALENDAR is used as the key of a boolean
     * extra, not as a status.
     */
    private static final String DiaryState_EDIT = "edit";
    private static final String DiaryState_NEW = "new";
    private static final String DiaryState_CALENDAR = "calendar";

    /**
     * Intent extra keys for the mode and for the id of an existing page.
     */
    private static final String Diary_STATUS = "status";
    private static final String KEY_PUT_EXTRA = "key";

    /**
     * Request codes that onActivityResult uses to tell the camera, gallery and speech results
     * apart; speech uses REQ_CODE_SPEECH_INPUT.
     */
    private static final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 20;
    private static final int SELECT_PICTURE = 10;
    /**
     * Set when the user confirms discard or delete; it stops onPause from saving and onFinish from
     * returning a result.
     */
    boolean discard = false;
    /**
     * True while the entry counts as empty. Under this flag a new entry is not saved on pause and
     * no template can be created. showSaveButton clears it and showBackButton sets it again.
     */
    boolean backButton = true;
    @BindView(R.id.speechspace)
    Space speechSpace;
    @BindView(R.id.characterCountConstraint)
    ConstraintLayout characterCountConstraint;
    @BindView(R.id.textViewCharacterCount)
    TextView textViewCharacterCount;
    /**
     * Current mode, read from the intent and switched from NEW to EDIT after the first save in
     * onPause.
     */
    String status;
    String TAG = DairyWriteActivityFragment.class.getSimpleName();
    DiaryEntryPresenter diaryWritePresenter;
    AppAnalytics appAnalytics;
    /**
     * Set by setPremium; together with the remote config flag it decides whether the template menu
     * items are visible.
     */
    private Boolean premium = false;
    private final int REQ_CODE_SPEECH_INPUT = 100;
    @BindView(R.id.day)
    TextView day;
    @BindView(R.id.dayOfWeek)
    TextView dayOfWeek;
    @BindView(R.id.monthYear)
    TextView monthYear;
    @BindView(R.id.editText)
    EditText editText;

    @BindView(R.id.Title)
    EditText title;
    @BindView(R.id.time)
    TextView time;
    /**
     * Id of the page being written. New entries get it from the presenter through setPageId, edits
     * get it from the intent, and setPageIdInstance restores it.
     */
    private String pageId = null;

    /**
     * Output location handed to the camera; the capture result is read from here because the
     * result intent is not used.
     */
    Uri fileUri;

    /**
     * Records that the entry changed since the last onResume, which resets it; onPause saves an
     * existing entry only when it is true.
     */
    boolean changesMadeinEditState = false;
    @BindView(R.id.slider_show)
    SliderLayout sliderShow;
    /**
     * True while the gallery or camera app is open, so the pause caused by leaving the app does
     * not trigger a save; onResume clears it.
     */
    boolean imageSelector = false;
    @BindView(R.id.RelativeSliderLayout)
    ConstraintLayout relativeSliderLayout;
    @BindView(R.id.messageConstraint)
    ConstraintLayout messageConstraint;
    @BindView(R.id.reminderquote)
    TextView reminderquote;
    @BindView(R.id.titleConstraint)
    ConstraintLayout titleConstraint;
    /**
     * Becomes true once a new entry has been saved, so onFinish still returns the page id after
     * status has switched to EDIT.
     */
    boolean created = false;
    private boolean is_premium_exclusive_features = false;
    /**
     * Loaded once in onCreate and shown by showMaximumWordCountReached.
     */
    String maximumCharacterExceeddedErrorMessage = "";
    /**
     * Tracks whether the counter panel is shown, so the show and remove calls change the panel's
     * visibility only when its state actually changes.
     */
    boolean showCharacterCount = false;

    public DairyWriteActivityFragment() {
    }

    /**
     * start the speech to text intent
     */
    private void promptSpeechInput() {
        // Builds a free-form recognition request in the device's default language; the answer
        // comes back to onActivityResult under REQ_CODE_SPEECH_INPUT.
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, SPEECHTOTEXTPROMPT_DIALOG);
        try {
            startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(FacebookSdk.getApplicationContext(),
                    R.string.speech_to_text_not_supporte,
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Hides the reminder quote panel, either once an image is added or when no quote applies.
     */
    private void removeVisibiltyReminderQuote() {
        messageConstraint.setVisibility(View.GONE);
    }

    /**
     * Marks the entry as non-empty and changed. Clearing backButton lets onPause save a new entry,
     * and setting changesMadeinEditState lets it save an edit. The host shows its save button only
     * while the fragment is attached.
     */
    private void showSaveButton() {
        backButton = false;
        changesMadeinEditState = true;
        if (checkActivity()) {
            ((ActivityCallback) getActivity()).showSaveButton();
        }
    }

    private void showTemplate() {
        appAnalytics.trackPremiumFeature("Write_Show_Template");
        // The listener either adds the chosen template text or opens the template editor, and it
        // dismisses the sheet in every branch.
        final TemplateSelectorBottomSheet btmSheet = new TemplateSelectorBottomSheet();
        btmSheet.setOnListener(new TemplateSelectorBottomSheet.TemplateSelectorListener() {
            @Override
            public void addToEditText(String string, String title) {
                if (string != null) {
                    // If the body already has text, the template goes on a new line after it; for
                    // example "Dear diary" plus "Mood:" becomes "Dear diary\nMood:".
                    if (editText.getText() != null && !editText.getText().toString().equals("")) {
                        string = editText.getText() + "\n" + string;
                    }
                    editText.setText(string);
                    // Moves the cursor to the end of the combined text.
                    editText.setSelection(editText.getText().length());
                }
                btmSheet.dismiss();
            }

            @Override
            public void dismissView() {
                btmSheet.dismiss();
            }

            @Override
            public void createNewTemplate() {
                createTemplate("");
                btmSheet.dismiss();
            }
        });
        btmSheet.show(getFragmentManager(), "tag");
    }

    @Override
    public void addImageFromPicker(ImageItem item) {
        // Presenter callback after an image was added: the quote panel is hidden and the entry now
        // counts as changed.
        removeVisibiltyReminderQuote();
        showSaveButton();
    }

    @Override
    public void allImagesRemoved() {
        // Once no images remain, the presenter is asked to re-evaluate whether the entry still has
        // content for the back or save button.
        diaryWritePresenter.getBackButtonStatus();
    }

    @Override
    public void chooseImageFromGallery() {
        // Set before launching the picker, so the pause caused by leaving the app skips saving;
        // the result returns under SELECT_PICTURE.
        imageSelector = true;
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        onAppMayGoesToBackground();
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), SELECT_PICTURE);
    }

    public void createTemplate(String string) {
        // Opens TemplateViewer with the given text under "KEY_TEMPLATE_TEXT". The bottom sheet
        // passes an empty string, and showCreateNewTemplate passes the current body.
        Intent intent = new Intent(
                getActivity(),
                TemplateViewer.class);
        intent.putExtra("KEY_TEMPLATE_TEXT", string);
        startActivity(intent);
    }

    public void discardDiary() {
        // Asks for confirmation first. On confirm, setting discard before finish() makes the
        // onPause that follows skip saving and makes onFinish return no result.
        new MaterialDialog.Builder(getActivity())
                .content(R.string.discardDiaryText)
                .positiveColor(Color.RED)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction action) {
                        diaryWritePresenter.logDiscard();
                        discard = true;
                        getActivity().finish();
                    }
                })
                .positiveText(R.string.discard)
                .negativeText(R.string.cancel)
                .show();
    }

    @Override
    public void finishActivity() {
        // Finishing only happens while attached, because a detached fragment has no activity.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled; a cancelled picker, camera or recognizer leaves the
        // entry as it was.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SELECT_PICTURE) {
                // The gallery returns the chosen image's Uri in the result intent.
                diaryWritePresenter.addImagesGalery(getActivity(), data.getData());
            } else if (requestCode == CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE) {
                // The camera wrote to the Uri chosen in showCamera, so that stored value is passed
                // on instead of anything read from data.
                diaryWritePresenter.addImagesCamera(getActivity(), fileUri);
            } else if (requestCode == REQ_CODE_SPEECH_INPUT) {
                if (null != data) {
                    diaryWritePresenter.logSpeechToText();
                    ArrayList<String> result = data
                            .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    // Appends the first recognition result, which is the best match, after a
                    // space; for example "Hello" and "world" gives "Hello world".
                    editText.setText(editText.getText() + " " + result.get(0));
                }
            }
        }
    }

    /**
     * method with a callback to the main activity - to indicate the app may be going away
     */
    public void onAppMayGoesToBackground() {
        androidx.fragment.app.FragmentActivity activity = getActivity();
        // The host is notified only when it is a DiaryWriteActivity; any other host gets no call.
        if (activity instanceof DiaryWriteActivity) {
            DiaryWriteActivity diaryWriteActivity = (DiaryWriteActivity) activity;
            diaryWriteActivity.onAppMayGoesToBackground();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // The presenter is built before the intent is read, because setDate and createNewPageId
        // below go through it.
        diaryWritePresenter = new DiaryEntryPresenter(this, this.getActivity());

        appAnalytics = new AppAnalytics(this.getActivity());

        Intent intent = getActivity().getIntent();

        // The launching intent has to carry this extra, since status is compared below without a
        // null check.
        status = intent.getStringExtra(Diary_STATUS);

        if (status.equals(DiaryState_NEW)) {
            // checking if a date has been selected - from the cal activity
            Boolean calendar = intent.getBooleanExtra(DiaryState_CALENDAR, false);
            // The calendar date is applied only when the flag is true. The fallback values are
            // used only if the flag is set while the date extras are missing.
            if (calendar) {
                int day = intent.getIntExtra(SELECTEDDATE_DAY, 5);
                int month = intent.getIntExtra(SELECTEDDATE_MONTH, 8);
                int year = intent.getIntExtra(SELECTEDDATE_YEAR, 2016);
                diaryWritePresenter.setDate(day, month, year);
            }
            // A new entry gets a fresh page id from the presenter. An existing one reuses the id
            // passed in by the caller.
            diaryWritePresenter.createNewPageId();
        } else {
            pageId = intent.getStringExtra(KEY_PUT_EXTRA);
        }

        RemoteConfig remoteConfig = new RemoteConfig();
        maximumCharacterExceeddedErrorMessage = getString(R.string.maximum_character_count_reached_create_new_entry);
        // Remote flag that onPrepareOptionsMenu combines with premium to decide whether the
        // template items are visible.
        is_premium_exclusive_features = remoteConfig.is_premium_exclusive_features();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Only inflates the menu here; which items are visible is decided in onPrepareOptionsMenu.
        inflater.inflate(R.menu.menu_dairy_write, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_diary_write, container, false);
        // Binding has to run before any @BindView field is touched, so presenter callbacks that
        // update views rely on this having happened.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int month, int day) {
        // A changed date counts as an edit, so onPause saves an existing entry. The month arrives
        // zero-based, just as it was seeded from Calendar.MONTH.
        changesMadeinEditState = true;
        diaryWritePresenter.updateDate(year, month, day);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Presenter teardown is tied to the view's lifetime, not to the fragment's.
        diaryWritePresenter.onDestroy();
    }

    @Override
    public void onDisplayData(String data) {
        // If the text watcher is already registered, this setText also runs it, which sends the
        // text to the presenter and updates the button state.
        editText.setText(data);
        editText.setSelection(editText.getText().length());
    }

    @Override
    public void onDisplayTitle(String title) {
        // Loaded titles force the title field visible, and the host is told that a title is
        // showing.
        titleConstraint.setVisibility(View.VISIBLE);
        this.title.setText(title);
        if (checkActivity()) {
            ((ActivityCallback) getActivity()).titleChanged(true);
        }
    }

    public void onFinish() {
        // The page id goes back to the caller as RESULT_OK only for an entry that was not
        // discarded and that is either new or was created in this session; editing an existing
        // entry returns no result.
        if (!discard && (status.equals(DiaryState_NEW) || created)) {
            Intent intent = new Intent();
            // sending back the new page id
            intent.putExtra("VALUE", pageId);
            getActivity().setResult(Activity.RESULT_OK, intent);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.delete:
                // Delete asks for confirmation before anything is removed.
                new MaterialDialog.Builder(getActivity())
                        .content(R.string.deleteNoteText)
                        .positiveColor(Color.RED)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction action) {
                                // Set before finish() so the following onPause does not save the
                                // page again.
                                discard = true;
                                // Only pages already in storage are deleted. A new entry saved in
                                // this session has status EDIT by then, so it is deleted as well.
                                if (status.equals(DiaryState_EDIT)) {
                                    // in db already
                                    diaryWritePresenter.deleteThisPage();
                                }
                                getActivity().finish();
                            }
                        })
                        .positiveText(R.string.delete)
                        .negativeText(R.string.cancel)
                        .show();
                return true;
            case R.id.date:
                diaryWritePresenter.getCalenderDatePicker();
                return true;
            case R.id.time:
                diaryWritePresenter.getCalenderTimePicker();
                return true;
            case R.id.addPhoto:
                appAnalytics.trackFeature("addMedia");
                // Adding a photo goes through the presenter's permission check, which leads on to
                // showCamera or chooseImageFromGallery.
                diaryWritePresenter.showPermission(getActivity());
                return true;
            case R.id.template:
                showTemplate();
                return true;
            case R.id.create_template:
                showCreateNewTemplate();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * overriden to save the state of the activity - checking to see if new page has been created
     * in db
     */
    @Override
    public void onPause() {
        // The presenter pauses before the save decision is made.
        super.onPause();
        diaryWritePresenter.onPause();
        // No save happens after a discard, or when the pause only comes from a picker or camera
        // app in front.
        if (!discard && !imageSelector) {
            // title field is hidden, so the entry has no title
            if (titleConstraint.getVisibility() == View.GONE) {
                // A hidden title field means the entry is stored without a title, even if text was
                // typed into it earlier.
                diaryWritePresenter.setTitle(null);
            }
            if (status.equals(DiaryState_NEW)) {
                if (backButton) {
                    // nothing has been entered into the diary entry
                    return;
                }
                // Saves the new entry, then switches status to EDIT so that later pauses update
                // the page instead of inserting it again. The host then receives the id and the
                // new status.
                created = true;
                diaryWritePresenter.saveEntryNew(FacebookSdk.getApplicationContext(), pageId);
                // once a new entry has been made write back again - update diary
                status = DiaryState_EDIT;
                if (checkActivity()) {
                    ((SaveInstanceListener) getActivity()).saveInstance(pageId, status);
                }
            } else {
                // An existing entry is written only if something changed since the last onResume.
                if (!changesMadeinEditState) {
                    return;
                }
                diaryWritePresenter.saveEntryEdit(FacebookSdk.getApplicationContext(), pageId);
                if (checkActivity()) {
                    ((SaveInstanceListener) getActivity()).saveInstance(pageId, status);
                }
            }
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem delete = menu.findItem(R.id.delete);
        MenuItem template = menu.findItem(R.id.template);
        MenuItem create_template = menu.findItem(R.id.create_template);
        // Template items appear only when the user is premium and the remote flag is on.
        if (premium && is_premium_exclusive_features) {
            template.setVisible(true);
            create_template.setVisible(true);
        } else {
            template.setVisible(false);
            create_template.setVisible(false);
        }
        if (status.equals(DiaryState_EDIT)) {
            delete.setVisible(true);
            //to make delete menu item title red
            Spannable spannable = new SpannableString(delete.getTitle());
            // The delete item exists only in edit mode, and its whole title is drawn red through a
            // span covering index 0 to its length.
            spannable.setSpan(new ForegroundColorSpan(Color.RED), 0, spannable.length(), 0);
            delete.setTitle(spannable);
        } else {
            delete.setVisible(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A resume means any picker has returned, and change tracking starts over, so the next
        // pause saves an edit only if something changes again.
        imageSelector = false;
        changesMadeinEditState = false;
        diaryWritePresenter.startTimeTracker();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Presenter subscription runs from onStart to onStop.
        diaryWritePresenter.subscribe();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (sliderShow != null) {
            // The slider may be null if the view was never bound, so the auto cycle is stopped
            // only when the slider exists.
            sliderShow.stopAutoCycle();
        }
        TwoStageRate.with(null);
        diaryWritePresenter.unSubscribe();
    }

    @Override
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
        changesMadeinEditState = true;
        diaryWritePresenter.updateTime(hourOfDay, minute, second);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        diaryWritePresenter.setLayout(getActivity(), relativeSliderLayout, sliderShow);
        // Only edit mode loads a stored page; new entries start empty.
        if (!status.equals(DiaryState_NEW)) {
            diaryWritePresenter.getPage(pageId);
        }
        diaryWritePresenter.getTypeface(getActivity());
        diaryWritePresenter.getMaximumImageUploadCount();
        diaryWritePresenter.getDateTime();
        QuoteReminderCheck reminderQuoteCheck = new QuoteReminderCheck();
        // The quote panel appears only when the reminder is active and the intent carries a quote;
        // otherwise it is hidden.
        if (reminderQuoteCheck.isReminderQuote(getActivity())) {
            Intent intent = getActivity().getIntent();
            String quote = intent.getStringExtra(ACTION_ADD_ENTRY_QUOTE);
            if (quote != null) {
                messageConstraint.setVisibility(View.VISIBLE);
                reminderquote.setText(quote);
            } else {
                removeVisibiltyReminderQuote();
            }
        } else {
            removeVisibiltyReminderQuote();
        }
        // Each body change is sent to the presenter. Empty text asks the presenter to re-evaluate
        // the button state, and any other text marks the entry as changed.
        editText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                diaryWritePresenter.setData(s.toString());
                if (s.toString().equals("")) {
                    diaryWritePresenter.getBackButtonStatus();
                } else {
                    showSaveButton();
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });
        // Same handling for the title, with the text stored as the presenter's title.
        title.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                diaryWritePresenter.setTitle(s.toString());
                if (s.toString().equals("")) {
                    diaryWritePresenter.getBackButtonStatus();
                } else {
                    showSaveButton();
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }
        });
        // The cursor starts in the body field.
        editText.requestFocus();
    }

    @Override
    public void removeCharacterCounterDisplay() {
        // Hides the counter only if it is currently shown.
        if (showCharacterCount) {
            characterCountConstraint.setVisibility(View.GONE);
            showCharacterCount = false;
        }
    }

    @Override
    public void setDate(String weekday, String monthAndYear, String dayNumber) {
        this.day.setText(dayNumber);
        this.dayOfWeek.setText(weekday);
        this.monthYear.setText(monthAndYear);
    }

    @Override
    public void setMaximumEditTextSupported(int maximumCharateCount) {
        // Replaces every existing filter with a single length cap; with a cap of 10, input beyond
        // 10 characters is cut off.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maximumCharateCount)});
    }

    @Override
    public void setMaximumImageUploadCount(int maximumImageUploadCount) {
    }

    @Override
    public void setPageId(String firebaseId) {
        // The presenter hands over the id of the page it created, which onPause and onFinish use
        // later.
        pageId = firebaseId;
    }

    /**
     * Restores a page after recreation: it reloads the page and marks the write count as already
     * updated for it.
     */
    public void setPageIdInstance(String activityId) {
        pageId = activityId;
        diaryWritePresenter.getPage(activityId);
        diaryWritePresenter.setWriteCoundAlreadyUpdated(true);
    }

    public void setPremium() {
        // Turns on premium both here, for the menu, and in the presenter.
        premium = true;
        diaryWritePresenter.setPremium();
    }

    public void setStatus(String value) {
        // Lets the host replace the mode, for example with a status it stored earlier.
        status = value;
    }

    @Override
    public void setTime(String time) {
        this.time.setText(time);
    }

    public void setTypeface(TextView textView, Typeface typeface, int size) {
        textView.setTypeface(typeface);
        // Size is applied in scaled pixels, so it follows the user's font scale setting.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    @Override
    public void setTypefaceandSizeContentField(Typeface typeface, int size) {
        setTypeface(editText, typeface, size);
    }

    @Override
    public void setTypefaceandSizeTitleField(Typeface typeface, int size, float alpha) {
        setTypeface(title, typeface, size);
        // The title also takes a separate transparency value.
        title.setAlpha(alpha);
    }

    @Override
    public void showAddImagesDialog() {
    }

    @Override
    public void showBackButton() {
        // The presenter reports an empty entry. changesMadeinEditState is still set, so an
        // existing entry emptied by the user is saved, while the host shows its back button only
        // for new entries.
        backButton = true;
        changesMadeinEditState = true;
        if (status.equals(DiaryState_NEW) && checkActivity()) {
            ((ActivityCallback) getActivity()).showBackButton();
        }
    }

    @Override
    public void showCamera(Uri outputMediaFileUri) {
        // The Uri is stored even when it is null, but the camera starts only when a Uri exists and
        // some app can handle the capture intent; otherwise nothing happens.
        fileUri = outputMediaFileUri;
        if (outputMediaFileUri != null) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);

            if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                // Same pause guard as for the gallery, set only when a camera app opens.
                imageSelector = true;
                onAppMayGoesToBackground();
                startActivityForResult(intent, CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);
            }
        }
    }

    @Override
    public void showCharacterCount(String characterCount) {
        // The panel is made visible once, and the count text is refreshed on every call.
        if (!showCharacterCount) {
            characterCountConstraint.setVisibility(View.VISIBLE);
            showCharacterCount = true;
        }
        textViewCharacterCount.setText(characterCount);
    }

    public void showCreateNewTemplate() {
        // backButton serves as the emptiness test: non-empty text opens the template editor, and
        // empty text only shows a hint.
        if (!backButton) {
            appAnalytics.trackPremiumFeature("Write_Create_New_Template");
            createTemplate(editText.getText().toString());
        } else {
            appAnalytics.trackPremiumFeature("Write_Create_New_Template_Empty");
            Toast.makeText(getActivity(),
                    R.string.write_something_to_create_template,
                    Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void showDatePickerDialog(Calendar calendar) {
        // The picker is seeded from the given calendar with a zero-based month, matching what
        // onDateSet passes back to the presenter.
        DatePickerDialog dpd = DatePickerDialog.newInstance(DairyWriteActivityFragment.this,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        dpd.show(getActivity().getSupportFragmentManager(), "Datepickerdialog");
    }

    @Override
    public void showMaximumWordCountReached() {
        Toast.makeText(getActivity(),
                maximumCharacterExceeddedErrorMessage,
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showSave() {
        showSaveButton();
    }

    @Override
    public void showTimePickerDialog(Calendar calendar, boolean is24HourView) {
        // Seconds are included so onTimeSet can pass all three fields to updateTime.
        TimePickerDialog tpd = TimePickerDialog.newInstance(
                DairyWriteActivityFragment.this,
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE),
                calendar.get(Calendar.SECOND),
                is24HourView);

        tpd.show(getActivity().getSupportFragmentManager(), "Timepickerdialog");
    }

    /**
     * toggle the title entry field
     *
     * @return true if shown false if hidden
     */
    public boolean showTitlePrompt() {
        // Toggles the title field and focuses it when it opens; the return value reports the new
        // visibility.
        if (titleConstraint.getVisibility() == View.VISIBLE) {
            titleConstraint.setVisibility(View.GONE);
        } else {
            titleConstraint.setVisibility(View.VISIBLE);
            title.requestFocus();
        }
        return titleConstraint.getVisibility() == View.VISIBLE ? true : false;
    }

    /**
     * Tapping the on-screen date does the same as the Date menu item.
     */
    @OnClick(R.id.date)
    public void shwowDatePicker() {
        diaryWritePresenter.getCalenderDatePicker();
    }

    /**
     * Tapping the on-screen time does the same as the Time menu item.
     */
    @OnClick(R.id.time)
    public void shwowTimePicker() {
        diaryWritePresenter.getCalenderTimePicker();
    }

    public void speechResult(String text) {
        // Appends recognized text after a space and moves the cursor to the end; for example "Hi"
        // plus "there" becomes "Hi there".
        editText.setText(editText.getText() + " " + text);
        editText.setSelection(editText.getText().length());
    }

    public void startSpeech() {
        // Shows the spacer while speech input runs; stopSpeech hides it again.
        speechSpace.setVisibility(View.VISIBLE);
    }

    public void stopSpeech() {
        speechSpace.setVisibility(View.GONE);
    }

    private boolean checkActivity() {
        // True while the fragment is attached; every host callback is guarded by this check.
        if (getActivity() != null) {
            return true;
        }
        return false;
    }

    /**
     * Host contract for switching between the save and back buttons and for reporting whether a
     * title is showing.
     */
    public interface ActivityCallback {
        void showSaveButton();

        void showBackButton();

        void titleChanged(boolean titleShowing);
    }

    /**
     * The host receives the page id and current status after each save in onPause.
     */
    public interface SaveInstanceListener {
        void saveInstance(String pageId, String status);
    }

}
