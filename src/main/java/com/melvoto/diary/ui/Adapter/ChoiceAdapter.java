/*
 * Presents a two-row single-choice list using the font-chooser row layout: row 0 is the localized
 * "immediately" string and row 1 is the text passed to the constructor. The selection is held only
 * in lastCheckedPosition. Binding checks the radio button whose position matches it. A tap on any
 * row's radio button or title moves the selection and rebinds every row, so exactly one row stays
 * checked.
 */
package com.melvoto.diary.ui.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import com.melvoto.diary.R;

import java.util.ArrayList;

public class ChoiceAdapter extends RecyclerView.Adapter<ChoiceAdapter.ChoiceViewHolder>
        implements View.OnClickListener, View.OnLongClickListener {

    /**
     * vars
     */
    private int lastCheckedPosition = 1;
    ArrayList<String> items;

    /**
     * get fonts
     */
    public ChoiceAdapter(Context context, String item, boolean noNotification) {

        items = new ArrayList<>();
        items.add("" + context.getString(R.string.immediately));
        items.add(item);

        // Row 1, the passed item, starts checked by default; this flag moves the initial check to
        // row 0 instead.
        if (noNotification) {
            lastCheckedPosition = 0;
        }

    }

    @Override
    public ChoiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_font_chooser, parent, false);
        return new ChoiceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChoiceViewHolder holder, int position) {

        holder.fontTitle.setText(items.get(position));
        // Every bound row re-derives its checked state from the single stored index, so a recycled
        // holder never keeps an old check.
        holder.radioButton.setChecked(position == lastCheckedPosition);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public boolean onLongClick(View v) {
        return false;
    }

    @Override
    public void onClick(View v) {
    }

    public class ChoiceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView fontTitle;
        AppCompatRadioButton radioButton;

        public ChoiceViewHolder(View itemView) {
            super(itemView);

            fontTitle = itemView.findViewById(R.id.md_title);
            radioButton = itemView.findViewById(R.id.md_control);

            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition is read at tap time, so the index is the row's current
                    // one even after the holder has been reused for another position.
                    lastCheckedPosition = getAdapterPosition();
                    // Rebinding both rows unchecks the previous choice and checks the tapped one.
                    notifyItemRangeChanged(0, items.size());
                }
            });
            fontTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    lastCheckedPosition = getAdapterPosition();
                    notifyItemRangeChanged(0, items.size());
                }
            });

        }

        @Override
        public void onClick(View v) {
        }
    }
}
