/*
 * Shows a single-choice list of font size names, each title rendered at the size it names in the
 * user's current font. Sizes come from two parallel resource arrays: names from FontsSizes and
 * integer sp values from FontsSizesAssets. Each row's size is its array value plus the saved
 * adjustment from FontPreferences. The row whose name matches the saved size name starts checked,
 * and tapping a row's radio button or title moves the selection and rebinds all rows.
 */
package com.melvoto.diary.ui.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import com.melvoto.diary.Model.Others.FontPreferences;
import com.melvoto.diary.R;

public class FontSizeAdapter extends RecyclerView.Adapter<FontSizeAdapter.FontSizeViewHolder>
        implements View.OnClickListener, View.OnLongClickListener {

    /**
     * vars
     */
    private int lastCheckedPosition = -1;
    Typeface typeface;
    FontPreferences font;
    int[] fontSizes;
    String[] fontSizestAssets;
    int fontNormalize = 0;

    /**
     * get fonts
     */
    public FontSizeAdapter(Context context) {

        font = new FontPreferences(context);

        fontSizes = context.getResources().getIntArray(R.array.FontsSizesAssets);
        // The adjustment is read once here, so every row is offset by the same amount for the
        // adapter's lifetime.
        fontNormalize = font.getFontAdjust();
        fontSizestAssets = context.getResources().getStringArray(R.array.FontsSizes);

        try {
            // The saved font name is turned into an asset path of the form fonts/<name>.ttf. If
            // creating that typeface throws, the bundled Roboto-Regular face is used instead.
            this.typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + (new FontPreferences(context)).getFont() + ".ttf");
        } catch (Exception ee) {
            this.typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf");
        }

        // With no match the index stays -1 and no row starts checked; with duplicate names the
        // last one wins.
        for (int i = 0; i < fontSizestAssets.length; i++) {
            if (fontSizestAssets[i].equals(font.getFontSizeName())) {
                lastCheckedPosition = i;
            }
        }

    }

    @Override
    public FontSizeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_font_chooser, parent, false);
        return new FontSizeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FontSizeViewHolder holder, int position) {

        holder.fontTitle.setText(fontSizestAssets[position]);
        // All rows share the one typeface, so only the size differs between them.
        holder.fontTitle.setTypeface(this.typeface);
        // For example, a stored size of 16 with an adjustment of 2 renders the title at 18 sp,
        // while a negative adjustment shrinks every row by the same amount.
        holder.fontTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizes[position] + fontNormalize);
        holder.radioButton.setChecked(position == lastCheckedPosition);

    }

    @Override
    public int getItemCount() {
        // The count follows the name array while notifications use fontSizes.length, so both
        // arrays must be equal in length.
        return fontSizestAssets.length;
    }

    @Override
    public boolean onLongClick(View v) {
        return false;
    }

    @Override
    public void onClick(View v) {
    }

    public class FontSizeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView fontTitle;
        AppCompatRadioButton radioButton;

        public FontSizeViewHolder(View itemView) {
            super(itemView);

            fontTitle = itemView.findViewById(R.id.md_title);
            radioButton = itemView.findViewById(R.id.md_control);

            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    lastCheckedPosition = getAdapterPosition();
                    notifyItemRangeChanged(0, fontSizes.length);
                }
            });
            fontTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    lastCheckedPosition = getAdapterPosition();
                    notifyItemRangeChanged(0, fontSizes.length);
                }
            });

        }

        @Override
        public void onClick(View v) {
        }
    }

}
