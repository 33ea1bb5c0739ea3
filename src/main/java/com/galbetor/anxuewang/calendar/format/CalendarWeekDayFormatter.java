/*
 * Turns a day of the week into its short display name, using the default locale read fresh on
 * every call.
 */
package com.galbetor.anxuewang.calendar.format;

import java.util.Locale;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.format.TextStyle;

public final class CalendarWeekDayFormatter implements WeekDayFormatter {
    @Override
    public CharSequence format(DayOfWeek day) {
        return day.getDisplayName(TextStyle.SHORT, Locale.getDefault());
    }
}
