/*
 * Binds a list of DiaryEntry2 records to rows of one caller-chosen layout. The layout resource id
 * doubles as the view type, so onCreateViewHolder inflates whatever id getItemViewType returns.
 * onBindViewHolder splits each entry's date into a time string, 12- or 24-hour according to the
 * constructor flag, and into day, weekday, month and year fields. It then sets the entry text and
 * clears the title.
 */
package com.melvoto.diary.ui.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.GetDatabaseSharedPreference;
import com.melvoto.diary.Model.Others.DiaryDateTime;
import com.melvoto.diary.Models.DateInfo;
import com.melvoto.diary.Models.DiaryEntry2;
import com.melvoto.diary.ui.ViewHolder.DiaryLiteHolder;

import java.util.ArrayList;

/**
 * This class is an adapter for a "DiaryLite".
 * Use this class to to add to view diaries/notes
 */

public class DiaryLiteAdapter extends RecyclerView.Adapter<DiaryLiteHolder> {

    String TAG = DiaryLiteAdapter.class.getSimpleName();

    private GetDatabaseSharedPreference getDatabaseSharedPreference;

    // Model layout from constructor
    protected int mModelLayout;

    private ArrayList<DiaryEntry2> items;

    // variable for 24 hour format
    private Boolean is_24hour_format;


    public DiaryLiteAdapter(int pModelLayout, ArrayList<DiaryEntry2> mItems,
                            Boolean is_24houer_format) {
        this.mModelLayout = pModelLayout;
        // The caller's list is kept by reference, not copied, so changes the caller makes to it
        // appear once the adapter is notified.
        items = mItems;
        this.is_24hour_format = is_24houer_format;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same type, and that type is the layout id, which lets the
        // inflate call use viewType directly as a layout resource.
        return mModelLayout;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public DiaryLiteHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new DiaryLiteHolder(view);
    }

    @Override
    public void onBindViewHolder(DiaryLiteHolder holder, int position) {

        //row is entry
        holder.setEntry(items.get(position).getData());

        // row is time
        DiaryDateTime time = new DiaryDateTime(items.get(position).getDate());
        // The same entry date feeds both DiaryDateTime and DateInfo, so time and calendar fields
        // always describe one moment.
        holder.setTime(time.getTime(is_24hour_format));

        // row is dateInfo
        DateInfo dateInfo = new DateInfo(items.get(position).getDate());
        holder.setDay(dateInfo.getDay());
        // The weekday setter also gets the isToday result alongside the weekday name.
        holder.setDayOfWeek(dateInfo.getWeakDay(), dateInfo.isToday());
        holder.setMonth(dateInfo.getMonth());
        holder.setYear(dateInfo.getYear());

        // row is not title
        holder.setTitle(null);

    }

}
