/*
 * Shows a month calendar above a child display fragment, rings each day that has diary entries,
 * and reports either a story count or an add-entry card for the chosen day. onCreate builds the
 * display fragment, analytics helpers and presenter; onCreateView binds views and adds the display
 * under the tag "child"; onViewCreated asks for the month's dated days and registers this class as
 * both day decorator and display listener. A tapped day is stored in selectedDate and passed to
 * the presenter, which answers through displayDiaryOfRange, numberOfStoriesFound,
 * displayAddContent and displayCalenderDates. The dates set and the visiblity flag are shared
 * between these callbacks and the redraw logic.
 */
package com.melvoto.diary.ui.Fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvoto.diary.Model.AnalyticsTracker;
import com.melvoto.diary.Model.AppAnalytics;
import com.melvoto.diary.Presenter.CalendarPresenter;
import com.melvoto.diary.R;
import com.melvoto.diary.ui.Activity.DiaryWriteActivity;
import com.melvoto.diary.ui.Activity.MainActivity.MainActivity;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

import java.util.HashSet;
import java.util.List;

/**
 * calender fragment.
 */
public class CalenderViewFragment extends Fragment implements
        CalendarDisplayFragment.CalendarChangesListener,
        OnDateSelectedListener, OnMonthChangedListener, DayViewDecorator,
        CalendarPresenter.CalendarView,
        MainActivity.DisplayEntryCalendarListener {
    /**
     * Argument read in onResume; when true, the default view is set once and the arguments are
     * cleared so later resumes skip it.
     */
    private static final String KEY_CALENDAR_VIEW = "Calendar_View";
    private static final String DiaryState_NEW = "new";
    private static final String DiaryState_CALENDAR = "calendar";
    private static final String Diary_STATUS = "status";
    private static final String SELECTEDDATE_DAY = "day";
    private static final String SELECTEDDATE_MONTH = "month";
    private static final String SELECTEDDATE_YEAR = "year";
    private static final String ARG_SECTION_NUMBER = "section_number";
    private static final String KEY_PUT_EXTRA = "key";
    Drawable highlightDrawable;
    String TAG = CalenderViewFragment.class.getSimpleName();
    /**
     * Day whose entries were last requested; null means none chosen yet, so setDefaultView falls
     * back to today and onWriteNew sends no date extras.
     */
    CalendarDay selectedDate;
    /**
     * Child fragment created in onCreate and added in onCreateView; it receives the page ranges
     * and the write intent.
     */
    CalendarDisplayFragment display;
    CalendarPresenter calenderViewPresenter;
    AppAnalytics appAnalytics;
    AnalyticsTracker analyticsFirebase;
    /**
     * Last value given to setMenuVisibility; while false, new dates and resumes do not redraw the
     * calendar.
     */
    Boolean visiblity = false;
    FragmentTransaction transaction;
    @BindView(R.id.calendarView)
    MaterialCalendarView materialCalendarView;
    @BindView(R.id.card_view)
    CardView cardView;
    @BindView(R.id.results)
    TextView resultsTextView;

    @BindView(R.id.textView)
    TextView textView;

    @BindView(R.id.imageView)
    ImageView imageView;
    /**
     * Days that get the ring, replaced as a whole by displayCalenderDates and read by
     * shouldDecorate; while empty, no day is decorated.
     */
    private HashSet<CalendarDay> dates = new HashSet<>();

    public static CalenderViewFragment newInstance(
            int sectionNumber,
            boolean isForCalendarView) {
        final CalenderViewFragment fragment = new CalenderViewFragment();
        final Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        args.putBoolean(KEY_CALENDAR_VIEW, isForCalendarView);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stroke-only paint draws a ring rather than a filled disc, so the day number stays readable
     * inside it.
     */
    private static Drawable generateCircleDrawable(final int color) {
        final ShapeDrawable drawable = new ShapeDrawable(new OvalShape());
        drawable.getPaint().setStyle(Paint.Style.STROKE);
        drawable.getPaint().setColor(color);
        return drawable;
    }

    /**
     * Resolves the theme attribute against the attached activity's theme and uses the resolved
     * data as the colour, so it needs getActivity() to be non-null.
     */
    private int getColorCalendarRing(){
        TypedValue typedValue = new TypedValue();
        getActivity().getTheme().resolveAttribute(R.attr.calendarHighlightColor, typedValue, true);
        int color = typedValue.data;
        return color;
    }


    /**
     * Calls fetchEntriesForDate directly so selectedDate and the presenter request are set for
     * today, then marks today as selected in the widget.
     */
    private void initialDay() {
        fetchEntriesForDate(CalendarDay.today());
        materialCalendarView.setSelectedDate(CalendarDay.today());
    }

    private void setDefaultView() {
        // A day the user already picked is kept; today is chosen only when nothing is selected and
        // the presenter exists.
        if (selectedDate == null && calenderViewPresenter != null) {
            initialDay();
        }
        // Redraws the rings from the current dates set; skipped while the calendar view is not yet
        // bound.
        if (materialCalendarView != null) {
            materialCalendarView.invalidateDecorators();
        }
    }


    /**
     * Runs for each day where shouldDecorate returned true and builds a new ring drawable in the
     * theme colour each time.
     */
    @Override
    public void decorate(final DayViewFacade facade) {
        facade.setBackgroundDrawable(generateCircleDrawable(getColorCalendarRing()));
    }

    @Override
    public View onCreateView(
            @NonNull final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState) {
        final View rootView = inflater.inflate(
                R.layout.fragment_diary_calender,
                container,
                false);

        ButterKnife.bind(this, rootView);
        // Child fragments left in the child manager are removed when their tag is contained in the
        // text "child", so the new display is not stacked on an old one.
        final List<Fragment> fragments =
                getChildFragmentManager().getFragments();
        if (fragments != null && !fragments.isEmpty()) {
            final FragmentTransaction localTransaction =
                    getChildFragmentManager().beginTransaction();
            for (final Fragment fragment : fragments) {
                if (fragment != null && "child".contains(fragment.getTag())) {
                    localTransaction.remove(fragment);
                }
            }
            localTransaction.commit();
        }
        transaction = getChildFragmentManager().beginTransaction();
        transaction.add(R.id.child_fragment, display, "child").commit();

        // Day taps reach onDateSelected and month swipes reach onMonthChanged.
        materialCalendarView.setOnDateChangedListener(this);
        materialCalendarView.setOnMonthChangedListener(this);
        materialCalendarView.setDateTextAppearance(R.style.CustomTextAppearance);
        return rootView;
    }

    /**
     * Presenter callback for a day without entries: shows the card, blanks the count, and picks
     * the plan icon for future days or the lock icon otherwise; tapping the card opens the write
     * screen.
     */
    @Override
    public void displayAddContent(
            String message,
            boolean isFuture) {
        cardView.setVisibility(View.VISIBLE);
        resultsTextView.setText("");
        textView.setText(message);
        imageView.setImageDrawable(isFuture ?
                getResources().getDrawable(R.mipmap.ic_plan) :
                getResources().getDrawable(R.mipmap.ic_lock));
    }

    /**
     * Hands the range keys to the display fragment, which loads the pages between them.
     */
    @Override
    public void displayDiaryOfRange(
            CalendarDay day,
            String startKey,
            String endKey) {
        display.getPages(day, startKey, endKey);
    }

    /**
     * Lets the presenter build the add-content dialog for the given day.
     */
    @Override
    public void displayNoContentViewWithDateListener(final CalendarDay day) {
        calenderViewPresenter.getAddContentDialog(getActivity(), day);
    }

    /**
     * When hidden, the stored set is drawn later, once setMenuVisibility(true) reaches
     * setDefaultView.
     */
    @Override
    public void displayCalenderDates(HashSet<CalendarDay> dateset) {
        dates = dateset;
        if (visiblity) {
            materialCalendarView.invalidateDecorators();
        }
    }

    @Override
    public void setTypefaceNoContent(Typeface Reglar, Typeface Bold) {
    }

    /**
     * Releases the presenter and detaches this listener from the display, undoing the registration
     * made in onViewCreated.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        calenderViewPresenter.onDestroy();
        display.setOnChangesListener(null);

    }

    /**
     * Hides the add card; only a count of exactly one uses the singular text, so zero uses the
     * plural.
     */
    @Override
    public void numberOfStoriesFound(long count) {
        cardView.setVisibility(View.GONE);
        String pluralString = getString(R.string.more_than_one_storeis_found);
        if (count == 1) {
            pluralString = getString(R.string.one_story_found);
        }
        // The count and the text are joined with a space, for example "3 stories found".
        resultsTextView.setText(count + " " + pluralString);

    }

    /**
     * Called by the widget for each visible day; the lookup relies on CalendarDay equality within
     * the HashSet.
     */
    @Override
    public boolean shouldDecorate(final CalendarDay day) {
        return dates.contains(day);
    }

    @OnClick(R.id.card_view)
    void clickOnCardView() {
        onWriteNew();
    }

    /**
     * Used as the visibility signal: becoming visible selects today if no day is chosen and
     * redraws the rings.
     */
    @Override
    public void setMenuVisibility(final boolean visible) {
        super.setMenuVisibility(visible);
        visiblity = visible;
        if (visible) {
            setDefaultView();
        }
    }

    /**
     * The presenter loads the dated days of the new month and returns them through
     * displayCalenderDates.
     */
    @Override
    public void onMonthChanged(final MaterialCalendarView widget, final CalendarDay date) {
        calenderViewPresenter.getCurrentMonthWidgets(date);
    }

    void fetchEntriesForDate(final CalendarDay date) {
        // Stored before the request so onWriteNew can use the day even before results arrive.
        selectedDate = date;
        calenderViewPresenter.getRangeForDate(date);
    }

    @Override
    public void reloadDisplayFragment() {
        // reload display fragment;
        display.userSignedIn();
    }

    /**
     * After sign-in the presenter is reinitialised, the shown month is reloaded, and selectedDate
     * is reset so setDefaultView selects today again.
     */
    @Override
    public void userSignedIn() {
        // so we load our calendar view!...
        calenderViewPresenter.initialize();
        calenderViewPresenter.getCurrentMonthWidgets(
                materialCalendarView.getCurrentDate());
        selectedDate = null;
        setDefaultView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the month's dated days only when this fragment is visible.
        if (visiblity) {
            calenderViewPresenter.getCurrentMonthWidgets(
                    materialCalendarView.getCurrentDate());
        }

        if (getArguments() != null &&
                getArguments().getBoolean(KEY_CALENDAR_VIEW)) {
            getArguments().clear();
            setDefaultView();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Fetches the tapped date whatever the selected flag says.
     */
    @Override
    public void onDateSelected(
            @NonNull MaterialCalendarView widget,
            @NonNull CalendarDay date,
            boolean selected) {
        fetchEntriesForDate(date);
    }

    @Override
    public void onViewCreated(
            @NonNull View view,
            @Nullable Bundle savedInstanceState) {

        // In night mode the month arrows are tinted white so they show on the dark background.
        if (AppCompatDelegate.getDefaultNightMode() ==
                AppCompatDelegate.MODE_NIGHT_YES) {
            materialCalendarView.getLeftArrowMask()
                    .setColorFilter(Color.WHITE,
                            PorterDuff.Mode.SRC_IN);
            materialCalendarView.getRightArrowMask()
                    .setColorFilter(Color.WHITE,
                            PorterDuff.Mode.SRC_IN);
        }
        // First load of the dated days; the decorator added next uses them once they arrive.
        calenderViewPresenter.getCurrentMonthWidgets(materialCalendarView.getCurrentDate());
        calenderViewPresenter.getTypefaceNoContent(getActivity());
        materialCalendarView.addDecorator(this);
        display.setOnChangesListener(this);
    }

    /**
     * Shared by the fab and the add card; with a chosen day, the calendar flag plus day, month and
     * year are put in the intent, then both analytics helpers log the action before the display
     * fragment receives the intent.
     */
    @OnClick(R.id.fab)
    void onWriteNew() {
        final Intent intent = new Intent(
                getActivity(),
                DiaryWriteActivity.class);
        if (selectedDate != null) {
            intent.putExtra(DiaryState_CALENDAR, true);
            intent.putExtra(SELECTEDDATE_DAY, selectedDate.getDay());
            // getMonth() is zero-based, as the write screen expects.
            intent.putExtra(SELECTEDDATE_MONTH, selectedDate.getMonth());
            intent.putExtra(SELECTEDDATE_YEAR, selectedDate.getYear());
        }
        appAnalytics.trackWrite("calender_write");
        analyticsFirebase.setFeatures("Page_Create_Calendar");
        display.onWriteNewIntent(intent);
    }

    /**
     * Builds the display fragment and presenter here because onCreateView adds the display and
     * later callbacks use the presenter.
     */
    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        display = new CalendarDisplayFragment();
        appAnalytics = new AppAnalytics(getActivity());
        analyticsFirebase = new AnalyticsTracker(getActivity());
        highlightDrawable = new ColorDrawable(Color.parseColor("#E0E0E0"));

        calenderViewPresenter = new CalendarPresenter(this);

        // Registers with the activity so it can forward display and calendar events here.
        if ((MainActivity)getActivity() != null) {
            ((MainActivity)getActivity()).setOnDisplayEntryCommunicationCalendar(
                    CalenderViewFragment.this);
        }
    }
}
