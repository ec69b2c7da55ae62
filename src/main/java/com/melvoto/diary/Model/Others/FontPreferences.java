package com.melvoto.diary.Model.Others;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import com.melvoto.diary.R;

/**
 * The entry font chosen in settings: its asset name (fonts/&lt;name&gt;.ttf) and size, kept in the
 * "font_preferences" preferences file. The title uses the same font in bold, a little larger and
 * slightly faded.
 */
public class FontPreferences {

    private static final String NAME = "font_preferences";
    private static final String KEY_FONT = "font";
    private static final String KEY_FONT_SIZE = "font_size";
    private static final String KEY_FONT_ADJUST = "font_adjust";

    private static final String DEFAULT_FONT = "Roboto-Regular";
    private static final int DEFAULT_FONT_SIZE = 16;
    private static final int TITLE_SIZE_INCREASE = 4;
    private static final float TITLE_ALPHA = 0.87f;

    private final Context context;
    private final SharedPreferences preferences;

    public FontPreferences(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public String getFont() {
        return preferences.getString(KEY_FONT, DEFAULT_FONT);
    }

    public void setFont(String font) {
        preferences.edit().putString(KEY_FONT, font).apply();
    }

    public int getFontSize() {
        return preferences.getInt(KEY_FONT_SIZE, DEFAULT_FONT_SIZE);
    }

    public void setFontSize(int fontSize) {
        preferences.edit().putInt(KEY_FONT_SIZE, fontSize).apply();
    }

    /** Points added to every previewed size. */
    public int getFontAdjust() {
        return preferences.getInt(KEY_FONT_ADJUST, 0);
    }

    /** The name (from R.array.FontsSizes) of the stored size (from R.array.FontsSizesAssets). */
    public String getFontSizeName() {
        int[] sizes = context.getResources().getIntArray(R.array.FontsSizesAssets);
        String[] names = context.getResources().getStringArray(R.array.FontsSizes);
        int fontSize = getFontSize();
        for (int i = 0; i < sizes.length && i < names.length; i++) {
            if (sizes[i] == fontSize) {
                return names[i];
            }
        }
        return String.valueOf(fontSize);
    }

    /** The stored font's asset; Roboto-Regular when that asset cannot be loaded. */
    public Typeface getTypeface() {
        try {
            return Typeface.createFromAsset(context.getAssets(), "fonts/" + getFont() + ".ttf");
        } catch (Exception e) {
            return Typeface.createFromAsset(context.getAssets(), "fonts/" + DEFAULT_FONT + ".ttf");
        }
    }

    public Typeface getTypefaceTitle() {
        return Typeface.create(getTypeface(), Typeface.BOLD);
    }

    public int getFontSizeTitle() {
        return getFontSize() + TITLE_SIZE_INCREASE;
    }

    public float getTitleAlphaValue() {
        return TITLE_ALPHA;
    }
}
