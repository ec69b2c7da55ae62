/*
 * Connects CalenderViewFragment's fields to views found in a root view and routes card and fab
 * taps to its methods, then undoes that on unbind. The constructor looks up each required view by
 * id, stores it in the fragment, and keeps the two clickable views so their listeners can be
 * cleared later. unbind clears the fragment's view fields and both listeners, and can succeed only
 * once.
 */
package com.melvoto.diary.ui.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvoto.diary.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class CalenderViewFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private CalenderViewFragment target;

    /**
     * Held only so unbind can remove the fab's click listener.
     */
    private View fabView;

    private View cardViewView;

    public CalenderViewFragment_ViewBinding(final CalenderViewFragment target, final View source) {
        this.target = target;

        View view;
        target.materialCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView,
                "field 'materialCalendarView'", MaterialCalendarView.class);
        view = Utils.findRequiredView(source, R.id.card_view,
            "field 'cardView' and method 'clickOnCardView'");
        target.cardView = Utils.castView(view,
                R.id.card_view,
            "field 'cardView'",
                CardView.class);
        cardViewView = view;
        // The debouncing listener filters rapid repeat taps before calling the card handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View v) {
                target.clickOnCardView();
            }
        });
        target.resultsTextView = Utils.findRequiredViewAsType(source, R.id.results,
                "field 'resultsTextView'",
                TextView.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.textView,
                "field 'textView'", TextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView,
            "field 'imageView'",
                ImageView.class);
        // The fab has no field in the fragment; it is looked up only to attach the write handler.
        view = Utils.findRequiredView(source, R.id.fab, "method 'onWriteNew'");
        fabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View v) {
                target.onWriteNew();
            }
        });
    }

    @Override
    public void unbind() {
        final CalenderViewFragment target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.materialCalendarView = null;
        target.cardView = null;
        target.resultsTextView = null;
        target.textView = null;
        target.imageView = null;

        // Removing the listeners stops the views from holding the fragment through their click
        // callbacks.
        cardViewView.setOnClickListener(null);
        cardViewView = null;

        fabView.setOnClickListener(null);
        fabView = null;
    }
}
