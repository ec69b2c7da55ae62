// Stand-in for org.wordpress.aztec.toolbar.AztecToolbar (WordPress Aztec editor, not served by Maven Central):
// a horizontal bar of format buttons (applied to the attached AztecText) and action buttons (passed to the listener).
package org.wordpress.aztec.toolbar;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import org.wordpress.aztec.AztecText;
import org.wordpress.aztec.AztecTextFormat;

public class AztecToolbar extends FrameLayout {
    private AztecText editor;
    private IAztecToolbarClickListener listener;
    private boolean premiumOnlyFormatting;
    private final LinearLayout buttons;

    public AztecToolbar(Context context) {
        this(context, null);
    }

    public AztecToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AztecToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.CENTER_VERTICAL);
        scroll.addView(buttons);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // This stub has only these five format buttons. Aztec's own toolbar also has heading,
        // list, HTML and collapse buttons, so those listener callbacks are never called here.
        addFormatButton("B", AztecTextFormat.FORMAT_BOLD, Typeface.BOLD);
        addFormatButton("I", AztecTextFormat.FORMAT_ITALIC, Typeface.ITALIC);
        addFormatButton("U", AztecTextFormat.FORMAT_UNDERLINE, Typeface.NORMAL);
        addFormatButton("S", AztecTextFormat.FORMAT_STRIKETHROUGH, Typeface.NORMAL);
        addFormatButton("\u201C", AztecTextFormat.FORMAT_QUOTE, Typeface.NORMAL);
        addActionButton("#", v -> { if (listener != null) listener.onToolBarAddTagsButtonClicked(); });
        addActionButton("Aa", v -> { if (listener != null) listener.onToolBarFontSelectorButtonClicked(); });
        addActionButton("\u25A3", v -> { if (listener != null) listener.onToolBarAddImageButtonClicked(); });
        addActionButton("\u25CF", v -> { if (listener != null) listener.onToolBarStartSpeechButtonClicked(); });
        addActionButton("\u2630", v -> { if (listener != null) listener.onToolBarAddTemplateButtonClicked(); });
    }

    /**
     * Attaches the editor the format buttons act on and the listener for every button.
     * With premiumOnlyFormatting the format buttons work only when the listener answers
     * isPremiumToActivateToolbarAction(); otherwise they report activatePremiumFromToolbar(format name).
     */
    public void setEditor(AztecText editor, IAztecToolbarClickListener listener, boolean premiumOnlyFormatting) {
        this.editor = editor;
        this.listener = listener;
        this.premiumOnlyFormatting = premiumOnlyFormatting;
    }

    private void addFormatButton(String label, AztecTextFormat format, int style) {
        Button button = addActionButton(label, v -> onFormat(format));
        button.setTypeface(Typeface.DEFAULT, style);
    }

    private Button addActionButton(String label, View.OnClickListener click) {
        Button button = new Button(getContext(), null, android.R.attr.borderlessButtonStyle);
        button.setText(label);
        button.setAllCaps(false);
        button.setOnClickListener(click);
        buttons.addView(button, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return button;
    }

    private void onFormat(AztecTextFormat format) {
        if (premiumOnlyFormatting && (listener == null || !listener.isPremiumToActivateToolbarAction())) {
            if (listener != null) {
                listener.activatePremiumFromToolbar(format.name());
            }
            return;
        }
        if (editor != null) {
            editor.toggleFormatting(format);
        }
        if (listener != null) {
            listener.onToolbarFormatButtonClicked(format, false);
        }
    }
}
