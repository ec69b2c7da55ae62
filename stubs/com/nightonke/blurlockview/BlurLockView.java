// Stand-in for com.nightonke.blurlockview.BlurLockView (BlurLockView as customised by the app with a fingerprint
// button; not served by Maven Central): a passcode keypad over a blurred copy of another view. When the typed
// passcode reaches the length of the correct one it is reported as correct or incorrect and the input clears.
package com.nightonke.blurlockview;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A passcode keypad over a blurred background. Unlike the library, which blurs with RenderScript,
 * this stub blurs on the CPU: it draws a quarter-size snapshot and runs two box-blur passes over
 * it. The blur is redrawn only on setBlurredView, setBlurRadius, show and a size change, so later
 * changes in the blurred view stay unseen until one of those runs.
 */
public class BlurLockView extends FrameLayout {

    public interface OnPasswordInputListener {
        void correct(String inputPassword);

        void incorrect(String inputPassword);

        void input(String inputPassword);
    }

    public interface OnLeftButtonClickListener {
        void onClick();
    }

    /** The fingerprint button: shown by showFingerprint(), the caller sets its click listener. */
    public final ImageView fingerprintButton;

    private final ImageView blurredBackground;
    private final View overlay;
    private final LinearLayout panel;
    private final TextView title;
    private final LinearLayout indicator;
    private final Button leftButton;
    private final Button rightButton;
    private final StringBuilder typed = new StringBuilder();
    private View blurredView;
    private int blurRadius = 8;
    private String correctPassword = "";
    private Password type = Password.NUMBER;
    private OnPasswordInputListener passwordInputListener;
    private OnLeftButtonClickListener leftButtonClickListener;

    public BlurLockView(Context context) {
        this(context, null);
    }

    public BlurLockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BlurLockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        blurredBackground = new ImageView(context);
        blurredBackground.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(blurredBackground, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        overlay = new View(context);
        addView(overlay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(panel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        title.setGravity(Gravity.CENTER);
        panel.addView(title);

        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        indicator.setGravity(Gravity.CENTER);
        panel.addView(indicator);

        GridLayout keypad = new GridLayout(context);
        keypad.setColumnCount(3);
        for (int digit = 1; digit <= 9; digit++) {
            keypad.addView(digitButton(context, digit));
        }
        leftButton = smallButton(context);
        leftButton.setOnClickListener(v -> {
            if (leftButtonClickListener != null) {
                leftButtonClickListener.onClick();
            }
        });
        keypad.addView(leftButton);
        keypad.addView(digitButton(context, 0));
        rightButton = smallButton(context);
        rightButton.setOnClickListener(v -> {
            if (typed.length() > 0) {
                typed.deleteCharAt(typed.length() - 1);
                updateIndicator();
            }
        });
        keypad.addView(rightButton);
        panel.addView(keypad);

        fingerprintButton = new ImageView(context);
        fingerprintButton.setImageResource(android.R.drawable.ic_lock_lock);
        fingerprintButton.setContentDescription("fingerprint");
        fingerprintButton.setVisibility(GONE);
        panel.addView(fingerprintButton);
        updateIndicator();
    }

    private Button digitButton(Context context, int digit) {
        Button button = new Button(context, null, android.R.attr.borderlessButtonStyle);
        button.setText(String.valueOf(digit));
        button.setTextColor(Color.WHITE);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        button.setOnClickListener(v -> onDigit((char) ('0' + digit)));
        return button;
    }

    private Button smallButton(Context context) {
        Button button = new Button(context, null, android.R.attr.borderlessButtonStyle);
        button.setTextColor(Color.WHITE);
        button.setAllCaps(false);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return button;
    }

    private void onDigit(char digit) {
        int length = passwordLength();
        if (typed.length() >= length) {
            return;
        }
        typed.append(digit);
        updateIndicator();
        String input = typed.toString();
        if (passwordInputListener != null) {
            passwordInputListener.input(input);
        }
        if (input.length() == length) {
            typed.setLength(0);
            updateIndicator();
            if (passwordInputListener != null) {
                if (input.equals(correctPassword)) {
                    passwordInputListener.correct(input);
                } else {
                    passwordInputListener.incorrect(input);
                }
            }
        }
    }

    /** The passcode length: that of the correct passcode, 4 when none is set. */
    private int passwordLength() {
        return correctPassword == null || correctPassword.isEmpty() ? 4 : correctPassword.length();
    }

    private void updateIndicator() {
        indicator.removeAllViews();
        for (int i = 0; i < passwordLength(); i++) {
            TextView dot = new TextView(getContext());
            dot.setTextColor(Color.WHITE);
            dot.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            dot.setPadding(12, 12, 12, 12);
            dot.setText(i < typed.length() ? "\u25CF" : "\u25CB");
            indicator.addView(dot);
        }
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setLeftButton(String text) {
        leftButton.setText(text);
    }

    public void setRightButton(String text) {
        rightButton.setText(text);
    }

    /** The view whose blurred copy is the background; drawn when this view is laid out or shown. */
    public void setBlurredView(View view) {
        blurredView = view;
        updateBlur();
    }

    public void setBlurRadius(int radius) {
        blurRadius = Math.max(1, radius);
        updateBlur();
    }

    public void setOverlayColor(int color) {
        overlay.setBackgroundColor(color);
    }

    public void setCorrectPassword(String password) {
        correctPassword = password == null ? "" : password;
        typed.setLength(0);
        updateIndicator();
    }

    /**
     * The type is stored, but the keypad stays digits only, since Password here has just NUMBER;
     * the library also offers a text keyboard.
     */
    public void setType(Password type, boolean hasAnimation) {
        this.type = type;
        typed.setLength(0);
        if (hasAnimation) {
            indicator.setAlpha(0f);
            indicator.animate().alpha(1f).setDuration(300).start();
        }
        updateIndicator();
    }

    public void setOnPasswordInputListener(OnPasswordInputListener listener) {
        passwordInputListener = listener;
    }

    public void setOnLeftButtonClickListener(OnLeftButtonClickListener listener) {
        leftButtonClickListener = listener;
    }

    /** Shows the view with cleared input, animated over duration milliseconds. */
    public void show(int duration, Directions.ShowType showType, Eases.EaseType easeType) {
        typed.setLength(0);
        updateIndicator();
        updateBlur();
        setVisibility(VISIBLE);
        ObjectAnimator animator;
        // Only this value slides, and only the panel; the library's other show directions are
        // missing here, and every other ShowType fades the whole view in.
        if (showType == Directions.ShowType.FROM_BOTTOM_TO_TOP) {
            float from = getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels;
            animator = ObjectAnimator.ofFloat(panel, "translationY", from, 0f);
        } else {
            animator = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f);
        }
        animator.setDuration(Math.max(0, duration));
        animator.setInterpolator(easeType.getInterpolator());
        animator.start();
    }

    public void showFingerprint() {
        fingerprintButton.setVisibility(VISIBLE);
    }

    public void hideFingerprint() {
        fingerprintButton.setVisibility(GONE);
    }

    /** A fingerprint was accepted: every indicator dot fills and the fingerprint button goes away. */
    public void fingerprintSucceeded() {
        typed.setLength(0);
        for (int i = 0; i < passwordLength(); i++) {
            typed.append('\u2022');
        }
        updateIndicator();
        typed.setLength(0);
        hideFingerprint();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBlur();
    }

    private void updateBlur() {
        if (blurredView == null || blurredView.getWidth() == 0 || blurredView.getHeight() == 0) {
            return;
        }
        // draw the view small, then box-blur it; scaling it back up smooths it further
        int scale = 4;
        int w = Math.max(1, blurredView.getWidth() / scale);
        int h = Math.max(1, blurredView.getHeight() / scale);
        Bitmap small = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(small);
        canvas.scale(1f / scale, 1f / scale);
        blurredView.draw(canvas);
        blurredBackground.setImageBitmap(boxBlur(small, blurRadius));
    }

    private static Bitmap boxBlur(Bitmap source, int radius) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] in = new int[w * h];
        int[] out = new int[w * h];
        source.getPixels(in, 0, w, 0, 0, w, h);
        blurPass(in, out, w, h, radius, true);
        blurPass(out, in, w, h, radius, false);
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(in, 0, w, 0, 0, w, h);
        return result;
    }

    private static void blurPass(int[] in, int[] out, int w, int h, int radius, boolean horizontal) {
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int p = horizontal ? in[line * w + k] : in[k * w + line];
                    a += p >>> 24;
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
                int index = horizontal ? line * w + i : i * w + line;
                out[index] = ((a / n) << 24) | ((r / n) << 16) | ((g / n) << 8) | (b / n);
            }
        }
    }
}
