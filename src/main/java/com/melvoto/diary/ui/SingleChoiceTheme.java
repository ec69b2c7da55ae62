/*
 * Binds theme rows by position: the ThemeColor constant at that index gives the title, and the
 * colour string at the same index fills a round swatch sized to the title's line height. The row
 * count is the shorter of the two lists, so both lookups stay in range. The checked row is held in
 * selected, which starts at 0, so the first theme shows as checked until setSelected is called.
 */
package com.melvoto.diary.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melvoto.diary.Application;
import com.melvoto.diary.R;

/**
 * Radio list of the app's colour themes (Application.ThemeColor, with their toolbar colour from
 * R.array.ActionBarColors). Themes after the first four carry a lock for non-premium users. Clicks
 * are handled by the caller, which moves the check with setSelected.
 */
public class SingleChoiceTheme extends RecyclerView.Adapter<SingleChoiceTheme.ThemeViewHolder> {

    /**
     * Positions 0 to 3 are free; for example, position 4 shows the lock unless the user is
     * premium.
     */
    private static final int FREE_THEMES = 4;

    private final Context context;
    private final boolean premium;
    private final String[] colors;
    /**
     * Defaults to 0 until the caller sets it.
     */
    private int selected;

    public SingleChoiceTheme(Context context, boolean premium) {
        this.context = context;
        this.premium = premium;
        this.colors = context.getResources().getStringArray(R.array.ActionBarColors);
    }

    public void setSelected(int selected) {
        this.selected = selected;
        // Rebinds every row so the previously checked radio is cleared as well as the new one
        // checked.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ThemeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reuses the dialog_font_chooser row layout; the holder needs its md_title and md_control
        // views.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_font_chooser, parent, false);
        return new ThemeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ThemeViewHolder holder, int position) {
        holder.title.setText(Application.ThemeColor.values()[position].name());
        GradientDrawable swatch = new GradientDrawable();
        swatch.setShape(GradientDrawable.OVAL);
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so every
        // ActionBarColors entry must be a colour string it accepts.
        swatch.setColor(Color.parseColor(colors[position]));
        // The swatch size follows the line height, so it scales with the text size; the padding is
        // half of it.
        int size = holder.title.getLineHeight();
        swatch.setSize(size, size);
        // The swatch is drawn at the start of the title and the lock, when shown, at its end.
        holder.title.setCompoundDrawablesWithIntrinsicBounds(swatch, null,
                !premium && position >= FREE_THEMES ? ContextCompat.getDrawable(context, R.mipmap.ic_lock) : null,
                null);
        holder.title.setCompoundDrawablePadding(size / 2);
        holder.radioButton.setChecked(position == selected);
    }

    @Override
    public int getItemCount() {
        // Uses the shorter list so onBindViewHolder's two index lookups cannot go out of range if
        // the array and the enum differ in length.
        return Math.min(colors.length, Application.ThemeColor.values().length);
    }

    static class ThemeViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final AppCompatRadioButton radioButton;

        ThemeViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.md_title);
            radioButton = itemView.findViewById(R.id.md_control);
            // The radio ignores taps so the row's click goes to the caller, and the check changes
            // only through setSelected.
            radioButton.setClickable(false);
        }
    }
}
