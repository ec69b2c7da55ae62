/*
 * Shows the strings of an array resource as radio rows and checks only the row whose position
 * equals the stored index. Rows never change the index themselves: the caller reacts to clicks and
 * calls setIndex, which rebinds the whole list.
 */
package com.melvoto.diary.Lastest.UI.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ArrayRes;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import com.melvoto.diary.R;

/**
 * Radio list over a string array; the row at index is checked. Clicks are handled by the caller,
 * which moves the check with setIndex.
 */
public class SingleChoiceAdapter extends RecyclerView.Adapter<SingleChoiceAdapter.SingleChoiceViewHolder> {

    private final String[] items;
    /**
     * An index outside 0..items.length - 1, such as -1, leaves every row unchecked.
     */
    private int index;

    public SingleChoiceAdapter(Context context, @ArrayRes int items, int index) {
        // The strings are read once, here; the list does not follow later changes to the resource.
        this.items = context.getResources().getStringArray(items);
        this.index = index;
    }

    public void setIndex(int index) {
        this.index = index;
        // The previous index is overwritten, so rebinding everything is how the old row gets
        // unchecked.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SingleChoiceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_font_chooser, parent, false);
        return new SingleChoiceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SingleChoiceViewHolder holder, int position) {
        holder.title.setText(items[position]);
        // The checked state is set on every bind, so a recycled holder never keeps an old check.
        holder.radioButton.setChecked(position == index);
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    static class SingleChoiceViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final AppCompatRadioButton radioButton;

        SingleChoiceViewHolder(View itemView) {
            super(itemView);
            // dialog_font_chooser must contain md_title and md_control, or these fields come back
            // null.
            title = itemView.findViewById(R.id.md_title);
            radioButton = itemView.findViewById(R.id.md_control);
            // The whole row is the click target (the caller's item touch listener).
            radioButton.setClickable(false);
        }
    }
}
