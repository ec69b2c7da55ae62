package com.melvoto.diary.ui.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.melvoto.diary.Lastest.DateFormatter;
import com.melvoto.diary.Model.FirebaseDiaryRepository;
import com.melvoto.diary.Models.PageSummary;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Rows of diary pages (title, or text when untitled, and date) kept in the order of the Realtime
 * Database query that feeds it through {@link FirebaseDiaryRepository#getDiaryPagesOnQuery}.
 */
public class PageSummaryAdapter extends RecyclerView.Adapter<PageSummaryAdapter.PageHolder>
        implements FirebaseDiaryRepository.DiaryPagesOnQueryListener {

    public interface OnPageClickListener {
        void onPageClicked(String key);
    }

    private final ArrayList<String> keys = new ArrayList<>();
    private final ArrayList<PageSummary> pages = new ArrayList<>();
    private final OnPageClickListener listener;

    public PageSummaryAdapter(OnPageClickListener listener) {
        this.listener = listener;
    }

    public void clear() {
        keys.clear();
        pages.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onChildAdded(PageSummary pageSummary, String key, @Nullable String previousChildKey) {
        int index = previousChildKey == null ? 0 : keys.indexOf(previousChildKey) + 1;
        keys.add(index, key);
        pages.add(index, pageSummary);
        notifyItemInserted(index);
    }

    @Override
    public void onChildChanged(PageSummary pageSummary, String key, @Nullable String previousChildKey) {
        int index = keys.indexOf(key);
        if (index >= 0) {
            pages.set(index, pageSummary);
            notifyItemChanged(index);
        }
    }

    @Override
    public void onChildRemoved(PageSummary pageSummary, String key) {
        int index = keys.indexOf(key);
        if (index >= 0) {
            keys.remove(index);
            pages.remove(index);
            notifyItemRemoved(index);
        }
    }

    @Override
    public void onChildMoved(PageSummary pageSummary, String key, @Nullable String previousChildKey) {
        onChildRemoved(pageSummary, key);
        onChildAdded(pageSummary, key, previousChildKey);
    }

    @Override
    public void onCancelled(String message) {
        // The query was cancelled (e.g. permission denied); the rows shown so far stay.
    }

    static class PageHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView date;

        PageHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(android.R.id.text1);
            date = itemView.findViewById(android.R.id.text2);
        }
    }

    @Override
    public PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PageHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(PageHolder holder, int position) {
        final PageSummary page = pages.get(position);
        final String key = keys.get(position);
        holder.title.setText(page.getTitle() != null && !page.getTitle().isEmpty()
                ? page.getTitle() : page.getData());
        Date date = page.getDate() == null ? null : DateFormatter.getInstance().parse(page.getDate());
        holder.date.setText(date == null ? "" : DateFormat.getDateTimeInstance().format(date));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPageClicked(key);
            }
        });
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }
}
