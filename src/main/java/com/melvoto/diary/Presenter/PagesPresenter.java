/*
 * Drives the list of diary pages for a date range. addListenerForPages registers a change listener
 * and asks the repository whether pages exist between the start and end strings. It reports either
 * a count summary or a no-content view for the picked date. getPages hands the repository query to
 * the view to fill a recycler view. removeListenerForPages and onDestroy detach the check
 * listener, and initialize detaches it before replacing the repository.
 */
package com.melvoto.diary.Presenter;

import android.content.Context;

import com.melvoto.diary.Model.FirebaseDiaryRepository;
import com.melvoto.diary.Models.DateInfo;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.database.Query;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import app.image.ImageSize;

public class PagesPresenter {

    FirebaseDiaryRepository databaseFirebase;

    private PagesView view;

    private void log(String msg) {
        FirebaseCrashlytics.getInstance().log(msg);
    }

    private void logException(Exception e) {
        FirebaseCrashlytics.getInstance().recordException(e);
    }

    public interface PagesView {
        void displayNoContentViewWithDate(CalendarDay date);

        void populateRecyclerView(Query mPageReference);

        void displayNumberOfStoriesFound(DateInfo info);

        void setImageSize(int width, int height);
    }

    public PagesPresenter(PagesView view) {
        this.view = view;
        databaseFirebase = new FirebaseDiaryRepository();
    }

    public void initialize() {

        // Detaches the check listener on the old repository before the field is replaced, so it
        // stops reporting into the view.
        removeListenerForPages();


        databaseFirebase = new FirebaseDiaryRepository();
    }
    public void addListenerForPages(final CalendarDay date, final String mStart, final String mEnd) {
        databaseFirebase.setOnDiaryPagesChangeListener(new FirebaseDiaryRepository.PagesChangeListener() {
            @Override
            public void displayNumberOfRecords(long count) {
                // The record count is not passed on; the summary is built only from the range
                // start string.
                view.displayNumberOfStoriesFound(new DateInfo(mStart));
            }

            @Override
            public void displayNoContentView() {
                view.displayNoContentViewWithDate(date);
            }

            @Override
            public void removeNoContentView() {
            }
        });

        // The listener is set before the check starts, so the first result reaches the callbacks
        // above.
        databaseFirebase.checkNoPagesOnMain(mStart, mEnd);
    }

    public void removeListenerForPages() {
        if (databaseFirebase != null) {
            databaseFirebase.removeListenerCheckNoPages();
        }
    }

    public void onDestroy() {
        removeListenerForPages();
    }

    public void getImageSize(Context context) {
        ImageSize imageDim = new ImageSize();
        imageDim.setContext(context);
        view.setImageSize(imageDim.getWidth(), imageDim.getHeight());
    }

    public void getPages(String mStart, String mEnd) {
        if (databaseFirebase != null) {
            Query mPageReference = databaseFirebase.getReferenceCalendarDiaryPages(mStart, mEnd);
            // A null query is logged to Crashlytics as a null-user fetch and nothing is shown; the
            // view keeps its previous list.
            if (mPageReference != null) {
                view.populateRecyclerView(mPageReference);
            } else {
                logException(new Exception("Calendar View Page Fetch in null user"));
            }
        }
    }
}
