package com.melvoto.diary.Lastest.UI.ViewHolder;

import android.graphics.Typeface;
import android.view.View;

import androidx.annotation.NonNull;

import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder;

import app.databinding.ListGroupItemForExpandableMinimalMigration1Binding;

/**
 * Date header of one day in the entries list: day number, short month and weekday.
 */
public class HeaderViewHolder extends AbstractExpandableItemViewHolder {

    private final ListGroupItemForExpandableMinimalMigration1Binding binding;

    public HeaderViewHolder(@NonNull ListGroupItemForExpandableMinimalMigration1Binding binding, View.OnClickListener listener) {
        super(binding.getRoot());
        this.binding = binding;
        itemView.setOnClickListener(listener);
    }

    public String getDay() {
        return binding.tvDay.getText().toString();
    }

    public void setDay(String day) {
        binding.tvDay.setText(day);
    }

    public String getMonth() {
        return binding.tvMonth.getText().toString();
    }

    public void setMonth(String month) {
        binding.tvMonth.setText(month);
    }

    /**
     * showYear adds the year after the weekday; today's header is shown in bold.
     */
    public void setDayOfWeek(String year, String weekDay, boolean isToday, boolean showYear) {
        binding.tvDayOfWeek.setText(showYear ? weekDay + " " + year : weekDay);
        binding.tvDay.setTypeface(null, isToday ? Typeface.BOLD : Typeface.NORMAL);
    }
}
