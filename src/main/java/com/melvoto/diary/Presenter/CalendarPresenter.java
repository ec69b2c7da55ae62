/*
 * Turns calendar selections into date ranges and display calls on a CalendarView.
 * getCurrentMonthWidgets builds a range from the given day to the first day of the next month. It
 * registers a dates listener on the repository and runs the query inside an Rx Observable on the
 * io scheduler, then hands the resulting set of marked days to the view on the main thread.
 * Completion or error removes that listener again. unSubscribe and onDestroy cancel the pending
 * query and detach listeners; initialize does the same, swaps in a fresh repository and asks the
 * view to reload. getRangeForDate and getAddContentDialog derive a one-day range and a localized
 * prompt for a picked day.
 */
package com.melvoto.diary.Presenter;

import android.content.Context;
import android.graphics.Typeface;

import com.melvoto.diary.Model.FirebaseDiaryRepository;
import com.melvoto.diary.Lastest.DateFormatter;
import com.melvoto.diary.Model.Others.FontPreferences;
import com.melvoto.diary.Patches.DateConverter;
import com.melvoto.diary.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;

/*
CalendarPresenter take care of
- display dates
- display fragment
 */

public class CalendarPresenter {
    String TAG = CalendarPresenter.class.getSimpleName();

    int counter = 0;

    FirebaseDiaryRepository databaseFirebase;

    /**
     * Holds the current month query so unSubscribe can cancel it; null until
     * getCurrentMonthWidgets first runs.
     */
    Subscription subscription;

    private void log(String msg) {
        FirebaseCrashlytics.getInstance().log(msg);
    }

    private void logException(Exception e) {
        FirebaseCrashlytics.getInstance().recordException(e);
    }

    public interface CalendarView {

        void displayCalenderDates(HashSet<CalendarDay> hashSet);

        void reloadDisplayFragment();

        void displayAddContent(String msg, boolean planning);

        void displayDiaryOfRange(CalendarDay date, String startDate, String endDate);

        void setTypefaceNoContent(Typeface typeFace, Typeface typeFaceTitle);
    }

    private CalendarView view;

    public CalendarPresenter(CalendarView view) {
        this.view = view;
        databaseFirebase = new FirebaseDiaryRepository();
    }

    public void getRangeForDate(CalendarDay date) {
        // The range covers exactly one day: start is the picked day and end is the following day,
        // both formatted the same way for the repository query.
        DateConverter calendarInstance = DateConverter.from(date.getYear(), date.getMonth(), date.getDay());


        String parseStart = DateFormatter.getInstance().format(calendarInstance.getCalendar().getTime());


        // The same Calendar is mutated after the start string was already formatted, so this order
        // matters. Calendar rolls over month and year, so the last day of a year gives the first
        // day of the next year.
        calendarInstance.getCalendar().add(Calendar.DAY_OF_YEAR, 1);

        String parseEnd = DateFormatter.getInstance().format(calendarInstance.getCalendar().getTime());

        view.displayDiaryOfRange(date, parseStart, parseEnd);
    }

    public void initialize() {
        // Tears down the old repository's subscription and listeners before the field is replaced,
        // so the old instance no longer calls back into this presenter.
        onDestroy();
        databaseFirebase = new FirebaseDiaryRepository();
        view.reloadDisplayFragment();
    }

    public void onDestroy() {
        unSubscribe();
        if (databaseFirebase != null) {
            // Runs after unSubscribe has already removed the date listener; it also clears the
            // callback object held by the repository.
            databaseFirebase.setOnDatesListener(null);
        }
    }

    public void unSubscribe() {
        if (subscription != null) {
            subscription.unsubscribe();
        }

        if (databaseFirebase != null) {
            databaseFirebase.removeDateListener();
        }
    }

    public void getCurrentMonthWidgets(final CalendarDay currentDate) {

        // Cancels any earlier month query first, so a late result for a previously shown month
        // cannot overwrite the dates of the new one.
        unSubscribe();

        Observable<HashSet<CalendarDay>> tunnel = Observable.create(new Observable.OnSubscribe<HashSet<CalendarDay>>() {

            @Override
            public void call(final Subscriber<? super HashSet<CalendarDay>> subscriber) {

                try {
                    DateConverter calendarInstance = DateConverter.from(currentDate.getYear(), currentDate.getMonth(), currentDate.getDay());

                    String startDate = DateFormatter.getInstance().format(calendarInstance.getCalendar().getTime());

                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(calendarInstance.getDate());
                    // Setting the day to the month's maximum plus one relies on the lenient
                    // Calendar rolling over into the next month. For example, day 31 of a 30-day
                    // month becomes day 1 of the following month, so the end is exclusive of
                    // nothing in the shown month.
                    calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE) + 1);
                    String endDate = DateFormatter.getInstance().format(calendar.getTime());

                    // Each callback emits exactly one set and then completes; when nothing is
                    // found an empty set is sent, so the view is always refreshed.
                    databaseFirebase.setOnDatesListener(new FirebaseDiaryRepository.DiaryDatesListener() {

                        @Override
                        public void noDiaryDatesFound() {
                            subscriber.onNext(new HashSet<CalendarDay>());
                            subscriber.onCompleted();
                        }

                        @Override
                        public void displayDiaryDates(HashSet<CalendarDay> hashSet) {
                            subscriber.onNext(hashSet);
                            subscriber.onCompleted();
                        }
                    });

                    databaseFirebase.getDate(startDate, endDate);

                } catch (Exception e) {
                    // Failures while building the range or starting the query are recorded to
                    // Crashlytics and forwarded as onError. The observer's onError only removes
                    // the listener, so the view keeps its previous dates.
                    logException(e);
                    subscriber.onError(e);

                }


            }

        });


        // subscribeOn runs the create body, including the repository query, on the io scheduler.
        // observeOn moves onNext and the terminal callbacks to the main thread, where the view may
        // be touched.
        subscription = tunnel.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HashSet<CalendarDay>>() {

                    @Override
                    public void onCompleted() {
                        // Once the single result has arrived, the listener is removed so later
                        // repository changes do not re-emit into a finished subscriber.
                        databaseFirebase.removeDateListener();
                    }

                    @Override
                    public void onError(Throwable e) {
                        databaseFirebase.removeDateListener();

                    }

                    @Override
                    public void onNext(HashSet<CalendarDay> hashSet) {
                        view.displayCalenderDates(hashSet);
                    }
                });

    }

    public void getAddContentDialog(Context context, CalendarDay date) {
        String dateAppend = "";

        // Days 1, 2 and 3 each use their own string. Every other day puts the number in front of a
        // shared suffix string, so day 22 becomes "22" followed by that suffix.
        switch (date.getDay()) {
            case 1:
                dateAppend = context.getString(R.string.calendar_no_entry_day_1_st);
                break;
            case 2:
                dateAppend = context.getString(R.string.calendar_no_entry_day_2_nd);
                break;
            case 3:
                dateAppend = context.getString(R.string.calendar_no_entry_day_3_rd);
                break;
            default:
                dateAppend = date.getDay() + context.getString(R.string.calendar_no_entry_day_more_than_3);
        }

        DateConverter dateConverter = DateConverter.from(date.getYear(),
                date.getMonth(), date.getDay());

        /* now append month to string */
        String selectedDateText = dateAppend +
                " " + dateConverter.getCalendar().getDisplayName(
                Calendar.MONTH, Calendar.LONG, Locale.getDefault()) +
                " " + date.getYear();

        // If the selected day's Date from the converter lies after the current moment, the dialog
        // is for planning (flag true). Otherwise, including today's date when its time is not
        // later, it is for recording a memory (flag false).
        Date currentDateTime = Calendar.getInstance().getTime();
        Date selectedDateTime = dateConverter.getDate();


        if (currentDateTime.before(selectedDateTime)) {

            String msg = context.getString(R.string.plan_your) + " " + selectedDateText;
            view.displayAddContent(msg, true);

        } else {

            String msg = context.getString(R.string.safeguard_memory_on) + " " + selectedDateText;
            view.displayAddContent(msg, false);

        }


    }

    public void getTypefaceNoContent(Context context) {
        FontPreferences fontPreferences = new FontPreferences(context);
    }

}
