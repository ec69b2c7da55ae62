/*
 * Lists the user's diary pages and starts the write and view screens for the host activity. Each
 * new view registers this fragment with MainActivity and starts a repository query whose results
 * feed the adapter. Destroying the view removes that listener and clears the rows.
 * getReferenceDiaryPages may return null, and then nothing loads until userSignedIn restarts the
 * query while a view exists. The activity calls writeNew and viewDiaryPage, which open
 * DiaryWriteActivity with the status "new" or "edit" (and the page key for edit).
 */
package com.melvoto.diary.ui.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.Query;
import com.melvoto.diary.Model.FirebaseDiaryRepository;
import com.melvoto.diary.R;
import com.melvoto.diary.ui.Activity.DiaryViewActivity;
import com.melvoto.diary.ui.Activity.DiaryWriteActivity;
import com.melvoto.diary.ui.Activity.MainActivity.MainActivity;
import com.melvoto.diary.ui.Adapter.PageSummaryAdapter;

/**
 * Home tab of {@link MainActivity}: the user's diary pages from the Realtime Database
 * (Diary_Pages/&lt;user&gt;, ordered by date, newest on top). Tapping a page shows it; the activity's
 * fab and edit links open the write screen.
 */
public class DisplayDiaryEntryFragment extends Fragment
        implements MainActivity.DisplayEntryCommunication, PageSummaryAdapter.OnPageClickListener {

    private static final String ARG_SECTION_NUMBER = "section_number";
    private static final String Diary_STATUS = "status";
    private static final String DiaryState_NEW = "new";
    private static final String DiaryState_EDIT = "edit";
    private static final String KEY_PUT_EXTRA = "key";

    /**
     * A new repository is created on each loadPages; stopPages removes its listener.
     */
    private FirebaseDiaryRepository repository;
    private PageSummaryAdapter adapter;

    public static DisplayDiaryEntryFragment newInstance(int sectionNumber) {
        DisplayDiaryEntryFragment fragment = new DisplayDiaryEntryFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);
        // The progress bar is hidden at once and never shown again here, so there is no loading
        // indicator while pages arrive.
        rootView.findViewById(R.id.progressBar).setVisibility(View.GONE);
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // The query gives the oldest page first; reversing shows the newest on top.
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new PageSummaryAdapter(this);
        recyclerView.setAdapter(adapter);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((MainActivity) getActivity()).setOnActivityListener(this);
        loadPages();
    }

    @Override
    public void onDestroyView() {
        stopPages();
        super.onDestroyView();
    }

    private void loadPages() {
        repository = new FirebaseDiaryRepository();
        repository.setOnDiaryPagesOnQueryListener(adapter);
        Query query = repository.getReferenceDiaryPages();
        // A null query leaves the list empty; a later userSignedIn calls loadPages again.
        if (query != null) {
            repository.getDiaryPagesOnQuery(query);
        }
    }

    private void stopPages() {
        if (repository != null) {
            repository.removePageQueryListener();
        }
        // No null check is needed: stopPages runs only from onDestroyView and from userSignedIn
        // when a view exists, both after onCreateView has set the adapter.
        adapter.clear();
    }

    @Override
    public void onPageClicked(String key) {
        Intent intent = new Intent(getActivity(), DiaryViewActivity.class);
        intent.putExtra(KEY_PUT_EXTRA, key);
        startActivity(intent);
    }

    @Override
    public void refreshAdapter() {
        // Guards against a call from the activity before onCreateView has built the adapter.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void userSignedIn() {
        // Reloads only while a view exists; without one, onViewCreated will load the pages when
        // the view is built.
        if (getView() != null) {
            stopPages();
            loadPages();
        }
    }

    @Override
    public void writeNew() {
        Intent intent = new Intent(getActivity(), DiaryWriteActivity.class);
        intent.putExtra(Diary_STATUS, DiaryState_NEW);
        startActivity(intent);
    }

    @Override
    public void viewDiaryPage(String id) {
        Intent intent = new Intent(getActivity(), DiaryWriteActivity.class);
        // The edit status and the page id under "key" open the write screen on that existing page.
        intent.putExtra(Diary_STATUS, DiaryState_EDIT);
        intent.putExtra(KEY_PUT_EXTRA, id);
        startActivity(intent);
    }
}
