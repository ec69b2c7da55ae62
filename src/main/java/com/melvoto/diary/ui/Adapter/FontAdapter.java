/*
 * Lists the fonts bundled in assets as a single-choice list, with each title drawn in its own
 * typeface. The constructor loads one Typeface per entry of the FontsAssets array. It then
 * preselects the row whose name in the Fonts array equals the font saved in FontPreferences. The
 * two arrays are read index by index, so they must have the same length and order. Tapping a row's
 * radio button or title moves lastCheckedPosition and rebinds all rows, so only that row is
 * checked.
 */
package com.melvoto.diary.ui.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import com.melvoto.diary.Model.Others.FontPreferences;
import com.melvoto.diary.R;

import java.util.ArrayList;
import java.util.List;

public class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontViewHolder>
        implements View.OnClickListener, View.OnLongClickListener {

    /**
     * vars
     */
    private int lastCheckedPosition = -1;
    private List<Typeface> typeface = new ArrayList<>();
    private FontPreferences font;
    private String[] fontAssets;
    private String[] fonts;

    /**
     * get fonts
     */
    public FontAdapter(Context context) {

        font = new FontPreferences(context);

        fontAssets = context.getResources().getStringArray(R.array.FontsAssets);
        fonts = context.getResources().getStringArray(R.array.Fonts);

        // Typefaces are created once here rather than in onBindViewHolder, so scrolling never
        // reopens asset files; typeface.get(i) lines up with fonts[i].
        for (String font : fontAssets) {
            typeface.add(Typeface.createFromAsset(context.getAssets(), font));
        }

        // The loop does not break, so a duplicated name selects its last occurrence. If the saved
        // font matches no name, the index stays -1 and no row starts checked.
        for (int i = 0; i < fonts.length; i++) {
            if (fonts[i].equals(font.getFont())) {
                lastCheckedPosition = i;
            }
        }

    }

    @Override
    public FontViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_font_chooser, parent, false);
        return new FontViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FontViewHolder holder, int position) {

        holder.fontTitle.setText(fonts[position]);
        // Each row previews its own font by applying the typeface at the same index as its title.
        holder.fontTitle.setTypeface(typeface.get(position));
        holder.radioButton.setChecked(position == lastCheckedPosition);

    }

    @Override
    public int getItemCount() {
        // The row count comes from fontAssets while titles come from fonts, which is why the two
        // arrays must match in length.
        return fontAssets.length;
    }

    @Override
    public boolean onLongClick(View v) {
        return false;
    }

    @Override
    public void onClick(View v) {
    }

    public class FontViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView fontTitle;
        AppCompatRadioButton radioButton;

        public FontViewHolder(View itemView) {
            super(itemView);

            fontTitle = itemView.findViewById(R.id.md_title);
            radioButton = itemView.findViewById(R.id.md_control);

            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    lastCheckedPosition = getAdapterPosition();
                    // Rebinding every row clears the previously checked radio button and checks
                    // the tapped one.
                    notifyItemRangeChanged(0, fonts.length);
                }
            });
            fontTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    lastCheckedPosition = getAdapterPosition();
                    notifyItemRangeChanged(0, fonts.length);
                }
            });

        }

        @Override
        public void onClick(View v) {
        }
    }
}
