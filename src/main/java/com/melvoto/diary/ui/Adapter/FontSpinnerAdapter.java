package com.melvoto.diary.ui.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melvoto.diary.Model.Others.FontPreferences;
import com.melvoto.diary.R;

/**
 * Spinner of the app's fonts (R.array.Fonts), each name shown in its own typeface
 * (R.array.FontsAssets).
 */
public class FontSpinnerAdapter extends BaseAdapter {

    private final Context context;
    private final String[] fonts;
    private final String[] fontAssets;
    private final FontPreferences fontPreferences;

    public FontSpinnerAdapter(Context context) {
        this.context = context;
        this.fonts = context.getResources().getStringArray(R.array.Fonts);
        this.fontAssets = context.getResources().getStringArray(R.array.FontsAssets);
        this.fontPreferences = new FontPreferences(context);
    }

    /** Position of the font chosen in the settings, or 0 when it is not in the list. */
    public int getPosition() {
        for (int i = 0; i < fonts.length; i++) {
            if (fonts[i].equals(fontPreferences.getFont())) {
                return i;
            }
        }
        return 0;
    }

    public String getFont(int position) {
        return fonts[position];
    }

    @Override
    public int getCount() {
        return fonts.length;
    }

    @Override
    public Object getItem(int position) {
        return fonts[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_spinner_dropdown_item, parent, false));
        textView.setText(fonts[position]);
        textView.setTypeface(Typeface.createFromAsset(context.getAssets(), fontAssets[position]));
        return textView;
    }
}
