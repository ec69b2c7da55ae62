/*
 * Shows the diary pages of one day in a RecyclerView that the fragment builds itself. The parent
 * calls getPages with the day and key range, and the presenter later answers with
 * populateRecyclerView and a Query. That call drops the previous repository listener, clears the
 * rows, and streams the new query's pages into the adapter. An observer on the adapter reports
 * each non-zero row count to the calendar listener. An empty day is reported only through
 * displayNoContentViewWithDate. userSignedIn passes straight to presenter.initialize.
 */
package com.melvoto.diary.ui.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.Query;
import com.melvoto.diary.Model.FirebaseDiaryRepository;
import com.melvoto.diary.Models.DateInfo;
import com.melvoto.diary.Presenter.PagesPresenter;
import com.melvoto.diary.ui.Adapter.PageSummaryAdapter;
import com.prolificinteractive.materialcalendarview.CalendarDay;

/**
 * Child of {@link CalenderViewFragment}: the diary pages of the selected day. It tells the calendar
 * how many pages were found, or that the day has none, and opens the write screen for it.
 */
public class CalendarDisplayFragment extends Fragment
        implements PagesPresenter.PagesView, PageSummaryAdapter.OnPageClickListener {

    /**
     * Intent extra keys and the status value put on the intents for the write and view screens.
     */
    private static final String Diary_STATUS = "status";
    private static final String DiaryState_NEW = "new";
    private static final String KEY_PUT_EXTRA = "key";

    public interface CalendarChangesListener {
        void displayNoContentViewWithDateListener(CalendarDay day);

        void numberOfStoriesFound(long count);
    }

    /**
     * Null until the parent calls setOnChangesListener; every callback checks for null, so events
     * that arrive before then are dropped.
     */
    private CalendarChangesListener listener;
    /**
     * Built with the fragment, so it exists before any view and survives view recreation; it is
     * released only in onDestroy.
     */
    private final PagesPresenter presenter = new PagesPresenter(this);
    /**
     * Replaced on each populateRecyclerView and null before the first query, which stopPages
     * allows for.
     */
    private FirebaseDiaryRepository repository;
    private PageSummaryAdapter adapter;

    public void setOnChangesListener(CalendarChangesListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new PageSummaryAdapter(this);
        // Reports after every data change, so the calendar's count follows the live query; for
        // example, three pages inserted one at a time report 1, 2, then 3.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                reportCount();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                reportCount();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                reportCount();
            }
        });
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    /**
     * A count of zero is never reported, so rows removed down to nothing send nothing; an empty
     * day reaches the listener only via displayNoContentViewWithDate.
     */
    private void reportCount() {
        if (listener != null && adapter.getItemCount() > 0) {
            listener.numberOfStoriesFound(adapter.getItemCount());
        }
    }

    /** Shows the pages dated from startKey (inclusive) to endKey of the given day. */
    public void getPages(CalendarDay day, String startKey, String endKey) {
        // The presenter's listener for the day is registered before its pages are requested.
        presenter.addListenerForPages(day, startKey, endKey);
        presenter.getPages(startKey, endKey);
    }

    public void userSignedIn() {
        presenter.initialize();
    }

    /** Opens the write screen for a new entry (on the date the calendar put in the intent). */
    public void onWriteNewIntent(Intent intent) {
        // The intent arrives from the calendar; only the status extra is added here.
        intent.putExtra(Diary_STATUS, DiaryState_NEW);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        // Removes the database listener and empties the adapter, so query updates no longer reach
        // a list whose view is gone.
        stopPages();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Released here, not in onDestroyView, because the presenter field lives as long as the
        // fragment.
        presenter.onDestroy();
        super.onDestroy();
    }

    private void stopPages() {
        if (repository != null) {
            repository.removePageQueryListener();
        }
        if (adapter != null) {
            adapter.clear();
        }
    }

    @Override
    public void displayNoContentViewWithDate(CalendarDay date) {
        if (listener != null) {
            listener.displayNoContentViewWithDateListener(date);
        }
    }

    @Override
    public void populateRecyclerView(Query mPageReference) {
        // Stops the previous day's query and clears its rows first, so pages of two selected days
        // never mix in the list.
        stopPages();
        repository = new FirebaseDiaryRepository();
        repository.setOnDiaryPagesOnQueryListener(adapter);
        // The adapter was registered just above as the repository's page listener, so results land
        // directly in the list.
        repository.getDiaryPagesOnQuery(mPageReference);
    }

    @Override
    public void displayNumberOfStoriesFound(DateInfo info) {
        // Ignores the DateInfo and reports the adapter's own row count instead, with the same zero
        // rule as reportCount.
        reportCount();
    }

    @Override
    public void setImageSize(int width, int height) {
        // Rows show no images.
    }

    @Override
    public void onPageClicked(String key) {
        // A tap on a row opens DiaryViewActivity with that page's key under "key".
        Intent intent = new Intent(getActivity(), com.melvoto.diary.ui.Activity.DiaryViewActivity.class);
        intent.putExtra(KEY_PUT_EXTRA, key);
        startActivity(intent);
    }
}
