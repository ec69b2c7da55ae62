// Stand-in for org.wordpress.aztec.AztecText (WordPress Aztec editor, not served by Maven Central):
// an EditText that keeps rich text as spans and gives/takes it as HTML through android.text.Html.
package org.wordpress.aztec;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.QuoteSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class AztecText extends AppCompatEditText {
    private static final String CURSOR_MARK = "\uFFFC";

    public AztecText(Context context) {
        super(context);
    }

    public AztecText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AztecText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The text with its spans as HTML; withCursorTag marks the cursor position with an aztec_cursor tag. */
    public String toHtml(boolean withCursorTag) {
        Editable text = getText();
        if (text == null) {
            return "";
        }
        android.text.SpannableStringBuilder copy = new android.text.SpannableStringBuilder(text);
        int cursor = getSelectionEnd();
        if (withCursorTag && cursor >= 0) {
            copy.insert(cursor, CURSOR_MARK);
        }
        // This stub writes the HTML with android.text.Html, so its tags and paragraph handling can
        // differ from the markup that Aztec's own parser produces.
        String html = Html.toHtml(copy, Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE)
                .replace("&#65532;", "<aztec_cursor></aztec_cursor>");
        return html.trim();
    }

    /** Replaces the content with the given HTML, keeping its formatting as spans. */
    public void fromHtml(String source) {
        // This stub parses with android.text.Html, which drops tags it does not know, while
        // Aztec's own parser keeps unknown HTML.
        Spanned spanned = Html.fromHtml(source == null ? "" : source.replace("<aztec_cursor></aztec_cursor>", ""),
                Html.FROM_HTML_MODE_COMPACT);
        // Html adds a trailing newline after the last block; drop trailing whitespace lines it added.
        int end = spanned.length();
        while (end > 0 && spanned.charAt(end - 1) == '\n') {
            end--;
        }
        setText(spanned.subSequence(0, end));
    }

    /** Switches the given format on or off over the current selection. */
    public void toggleFormatting(AztecTextFormat format) {
        Editable text = getText();
        if (text == null) {
            return;
        }
        int start = Math.min(getSelectionStart(), getSelectionEnd());
        int end = Math.max(getSelectionStart(), getSelectionEnd());
        if (start < 0) {
            return;
        }
        if (format == AztecTextFormat.FORMAT_QUOTE) {
            start = paragraphStart(text, start);
            end = paragraphEnd(text, end);
        }
        if (start == end) {
            return;
        }
        Object[] existing = spansOf(text, format, start, end);
        if (existing.length > 0) {
            for (Object span : existing) {
                int spanStart = text.getSpanStart(span);
                int spanEnd = text.getSpanEnd(span);
                text.removeSpan(span);
                // keep the parts of the span that lie outside the selection
                if (spanStart < start) {
                    text.setSpan(newSpan(format), spanStart, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (spanEnd > end) {
                    text.setSpan(newSpan(format), end, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        } else {
            text.setSpan(newSpan(format), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
    }

    private static int paragraphStart(CharSequence text, int index) {
        while (index > 0 && text.charAt(index - 1) != '\n') {
            index--;
        }
        return index;
    }

    private static int paragraphEnd(CharSequence text, int index) {
        while (index < text.length() && text.charAt(index) != '\n') {
            index++;
        }
        return index;
    }

    private static Object newSpan(AztecTextFormat format) {
        switch (format) {
            case FORMAT_BOLD:
                return new StyleSpan(Typeface.BOLD);
            case FORMAT_ITALIC:
                return new StyleSpan(Typeface.ITALIC);
            case FORMAT_UNDERLINE:
                return new UnderlineSpan();
            case FORMAT_STRIKETHROUGH:
                return new StrikethroughSpan();
            default:
                return new QuoteSpan();
        }
    }

    private static Object[] spansOf(Editable text, AztecTextFormat format, int start, int end) {
        switch (format) {
            case FORMAT_BOLD:
            case FORMAT_ITALIC: {
                int style = format == AztecTextFormat.FORMAT_BOLD ? Typeface.BOLD : Typeface.ITALIC;
                java.util.List<Object> found = new java.util.ArrayList<>();
                for (StyleSpan span : text.getSpans(start, end, StyleSpan.class)) {
                    if (span.getStyle() == style) {
                        found.add(span);
                    }
                }
                return found.toArray();
            }
            case FORMAT_UNDERLINE:
                return text.getSpans(start, end, UnderlineSpan.class);
            case FORMAT_STRIKETHROUGH:
                return text.getSpans(start, end, StrikethroughSpan.class);
            default:
                return text.getSpans(start, end, QuoteSpan.class);
        }
    }
}
