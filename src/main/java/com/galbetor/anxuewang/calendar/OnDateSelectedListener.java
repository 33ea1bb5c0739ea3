package com.galbetor.anxuewang.calendar;

import androidx.annotation.NonNull;

/**
 * Told when the user taps a day in a MaterialCalendarView.
 */
public interface OnDateSelectedListener {

    /**
     * @param widget   the calendar
     * @param date     the day tapped
     * @param selected true when the day became selected
     */
    void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected);
}
